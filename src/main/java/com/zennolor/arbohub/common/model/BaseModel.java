package com.zennolor.arbohub.common.model;

import android.databinding.BaseObservable;

import java.io.Serializable;

/**
 * Common base of the user and token models; observable, as the profile bindings register the user.
 */
public class BaseModel extends BaseObservable implements Serializable {
}
