/*
 * Empty marker type for view models; it declares no methods.
 */
package com.framework.mvvm.viewmodel;

public interface IViewModel {
}
