package com.zhihu.matisse.internal.entity;

/**
 * Stand-in for the Matisse image picker, which no registry serves: where camera captures would be
 * stored. The system picker does its own capturing, so nothing here is kept.
 */
public class CaptureStrategy {
    public CaptureStrategy(boolean isPublic, String authority) {
    }
}
