package com.library.ui.widget.tagFlow.bean;

/**
 * Base of the beans shown as tags in a TagFlowLayout; each subclass names its own text field.
 */
public class TagBean {
}
