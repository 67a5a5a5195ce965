package com.baidu.trace;

/**
 * Stand-in for the Baidu trace SDK, which no registry serves: the trace (service and entity) a
 * client reports for. The stand-in client uploads nothing, so nothing here is kept.
 */
public class Trace {
    public Trace(long serviceId, String entityName, boolean isNeedObjectStorage) {
    }
}
