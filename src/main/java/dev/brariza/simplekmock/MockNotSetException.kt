/*
 * Defines an unchecked exception, so callers need not declare it, whose message is always "Mock
 * not set".
 */
package dev.brariza.simplekmock

class MockNotSetException: RuntimeException("Mock not set")
