package com.library.ui.bean.h5;

/**
 * param_pre part of H5ContextParam.
 */
public class H5ParamPre {
}
