/*
 * An empty class with no fields or methods, so it holds no configuration.
 */
package com.zennolor.arbohub.common.state;

public class ConfigPlaceholder {
}
