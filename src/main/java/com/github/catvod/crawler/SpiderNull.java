package com.github.catvod.crawler;

/** The spider given when none can be loaded. */
public class SpiderNull extends Spider {
}
