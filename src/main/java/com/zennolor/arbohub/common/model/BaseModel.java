package com.zennolor.arbohub.common.model;

import java.io.Serializable;

/**
 * Common base of the user and token models.
 */
public class BaseModel implements Serializable {
}
