package com.jalveren.platform.base;

/**
 * Marks classes whose names native or JavaScript code calls, so they must keep them.
 */
public interface NoProGuard {
}
