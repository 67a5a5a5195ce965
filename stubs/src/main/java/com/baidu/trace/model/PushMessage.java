package com.baidu.trace.model;

/**
 * Stand-in for the Baidu trace SDK, which no registry serves: a message pushed by the trace
 * service. The stand-in client pushes none.
 */
public class PushMessage {
}
