package com.jalveren.platform;

/**
 * Empty abstract root for platform classes; it holds no state.
 */
public abstract class PlatformBase {
}
