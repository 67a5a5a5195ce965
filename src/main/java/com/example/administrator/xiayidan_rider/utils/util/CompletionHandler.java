/*
 * Single-method callback that receives a raw string result when some work completes.
 */
package com.example.administrator.xiayidan_rider.utils.util;

public interface CompletionHandler {
    void complete(String rawData);
}
