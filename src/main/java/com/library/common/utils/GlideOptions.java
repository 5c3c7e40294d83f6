/*
 * RequestOptions whose overridden setters return GlideOptions, so chained calls keep this type,
 * plus static factories that each start from a new instance. Six factories, for common transforms
 * and for no animation, keep one cached instance in a static field, built on first call and made
 * auto-cloning. Every caller shares that instance, while any further change yields a copy. Every
 * override only casts the result of RequestOptions' method, which is this object or a clone of it,
 * and so is always a GlideOptions.
 */
package com.library.common.utils;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * Automatically generated from {@link com.bumptech.glide.annotation.GlideExtension} annotated classes.
 *
 * @see RequestOptions
 */
@SuppressWarnings("deprecation")
public final class GlideOptions extends RequestOptions implements Cloneable {
  /**
   * Each of these six fields caches the instance returned by the factory of the same name; all
   * start null and are filled on first use.
   */
  private static GlideOptions fitCenterTransform0;
  private static GlideOptions centerInsideTransform1;
  private static GlideOptions centerCropTransform2;
  private static GlideOptions circleCropTransform3;
  private static GlideOptions noTransformation4;
  private static GlideOptions noAnimation5;

  /**
   * @see RequestOptions#sizeMultiplierOf
   */
  public static GlideOptions sizeMultiplierOf(float value) {
    // Glide accepts a multiplier from 0 to 1 and throws outside that range; 0.5 loads a 200 by 200
    // target at 100 by 100.
    return new GlideOptions().sizeMultiplier(value);
  }

  /**
   * @see RequestOptions#diskCacheStrategyOf
   */
  public static GlideOptions diskCacheStrategyOf(DiskCacheStrategy strategy) {
    // Chooses whether the source data, the transformed result, both or neither are written to the
    // disk cache.
    return new GlideOptions().diskCacheStrategy(strategy);
  }

  /**
   * @see RequestOptions#priorityOf
   */
  public static GlideOptions priorityOf(Priority priority) {
    return new GlideOptions().priority(priority);
  }

  /**
   * @see RequestOptions#placeholderOf
   */
  public static GlideOptions placeholderOf(Drawable drawable) {
    // The placeholder is shown while the load runs.
    return new GlideOptions().placeholder(drawable);
  }

  /**
   * @see RequestOptions#placeholderOf
   */
  public static GlideOptions placeholderOf(int id) {
    return new GlideOptions().placeholder(id);
  }

  /**
   * @see RequestOptions#errorOf
   */
  public static GlideOptions errorOf(Drawable drawable) {
    // The error drawable is shown when the load fails.
    return new GlideOptions().error(drawable);
  }

  /**
   * @see RequestOptions#errorOf
   */
  public static GlideOptions errorOf(int id) {
    return new GlideOptions().error(id);
  }

  /**
   * @see RequestOptions#skipMemoryCacheOf
   */
  public static GlideOptions skipMemoryCacheOf(boolean skipMemoryCache) {
    // true makes the load bypass the in-memory cache for both reading and writing.
    return new GlideOptions().skipMemoryCache(skipMemoryCache);
  }

  /**
   * @see RequestOptions#overrideOf
   */
  public static GlideOptions overrideOf(int width, int height) {
    return new GlideOptions().override(width, height);
  }

  /**
   * @see RequestOptions#overrideOf
   */
  public static GlideOptions overrideOf(int size) {
    // Same as overrideOf(size, size).
    return new GlideOptions().override(size);
  }

  /**
   * @see RequestOptions#signatureOf
   */
  public static GlideOptions signatureOf(Key key) {
    // The key is mixed into the cache key, so a new signature forces a fresh load of the same
    // model.
    return new GlideOptions().signature(key);
  }

  /**
   * @see RequestOptions#fitCenterTransform()
   */
  public static GlideOptions fitCenterTransform() {
    if (GlideOptions.fitCenterTransform0 == null) {
      // autoClone locks the shared instance: a caller who changes it, for example by adding a
      // placeholder, gets a modified copy, and the cached fitCenter options stay as they were.
      GlideOptions.fitCenterTransform0 =
          new GlideOptions().fitCenter().autoClone();
    }
    return GlideOptions.fitCenterTransform0;
  }

  /**
   * @see RequestOptions#centerInsideTransform()
   */
  public static GlideOptions centerInsideTransform() {
    if (GlideOptions.centerInsideTransform1 == null) {
      // Same caching as fitCenterTransform, here for centerInside.
      GlideOptions.centerInsideTransform1 =
          new GlideOptions().centerInside().autoClone();
    }
    return GlideOptions.centerInsideTransform1;
  }

  /**
   * @see RequestOptions#centerCropTransform()
   */
  public static GlideOptions centerCropTransform() {
    if (GlideOptions.centerCropTransform2 == null) {
      GlideOptions.centerCropTransform2 =
          new GlideOptions().centerCrop().autoClone();
    }
    return GlideOptions.centerCropTransform2;
  }

  /**
   * @see RequestOptions#circleCropTransform()
   */
  public static GlideOptions circleCropTransform() {
    if (GlideOptions.circleCropTransform3 == null) {
      // circleCrop crops the image to a circle within the target size.
      GlideOptions.circleCropTransform3 =
          new GlideOptions().circleCrop().autoClone();
    }
    return GlideOptions.circleCropTransform3;
  }

  /**
   * @see RequestOptions#bitmapTransform
   */
  public static GlideOptions bitmapTransform(Transformation<Bitmap> transformation) {
    // Unlike the cached transforms, each call builds fresh options around the given
    // transformation.
    return new GlideOptions().transform(transformation);
  }

  /**
   * @see RequestOptions#noTransformation()
   */
  public static GlideOptions noTransformation() {
    if (GlideOptions.noTransformation4 == null) {
      // dontTransform clears all transformations, including the ones Glide would add from an
      // ImageView's scale type.
      GlideOptions.noTransformation4 =
          new GlideOptions().dontTransform().autoClone();
    }
    return GlideOptions.noTransformation4;
  }

  /**
   * @see RequestOptions#option
   */
  public static <T> GlideOptions option(Option<T> option, T t) {
    // Sets a raw Option value, for settings that have no dedicated method.
    return new GlideOptions().set(option, t);
  }

  /**
   * @see RequestOptions#decodeTypeOf
   */
  public static GlideOptions decodeTypeOf(Class<?> clazz) {
    // Picks the resource class the load decodes to.
    return new GlideOptions().decode(clazz);
  }

  /**
   * @see RequestOptions#formatOf
   */
  public static GlideOptions formatOf(DecodeFormat format) {
    return new GlideOptions().format(format);
  }

  /**
   * @see RequestOptions#frameOf
   */
  public static GlideOptions frameOf(long value) {
    // The value is a time in microseconds and picks which video frame is decoded.
    return new GlideOptions().frame(value);
  }

  /**
   * @see RequestOptions#downsampleOf
   */
  public static GlideOptions downsampleOf(DownsampleStrategy strategy) {
    return new GlideOptions().downsample(strategy);
  }

  /**
   * @see RequestOptions#timeoutOf
   */
  public static GlideOptions timeoutOf(int value) {
    // The value is in milliseconds and applies to Glide's HTTP fetch.
    return new GlideOptions().timeout(value);
  }

  /**
   * @see RequestOptions#encodeQualityOf
   */
  public static GlideOptions encodeQualityOf(int value) {
    // Quality from 0 to 100, used when a bitmap is compressed for the disk cache.
    return new GlideOptions().encodeQuality(value);
  }

  /**
   * @see RequestOptions#encodeFormatOf
   */
  public static GlideOptions encodeFormatOf(Bitmap.CompressFormat format) {
    return new GlideOptions().encodeFormat(format);
  }

  /**
   * @see RequestOptions#noAnimation()
   */
  public static GlideOptions noAnimation() {
    if (GlideOptions.noAnimation5 == null) {
      // dontAnimate turns off the transition into the view, such as a cross fade.
      GlideOptions.noAnimation5 =
          new GlideOptions().dontAnimate().autoClone();
    }
    return GlideOptions.noAnimation5;
  }

  @Override
  public GlideOptions sizeMultiplier(float value) {
    // The cast holds because the parent returns this or, for an auto-cloning instance, a clone,
    // and cloning keeps the runtime class.
    return (GlideOptions) super.sizeMultiplier(value);
  }

  @Override
  public GlideOptions useUnlimitedSourceGeneratorsPool(boolean flag) {
    return (GlideOptions) super.useUnlimitedSourceGeneratorsPool(flag);
  }

  @Override
  public GlideOptions useAnimationPool(boolean flag) {
    return (GlideOptions) super.useAnimationPool(flag);
  }

  @Override
  public GlideOptions onlyRetrieveFromCache(boolean flag) {
    // true makes the load fail, rather than fetch, when the resource is not already cached.
    return (GlideOptions) super.onlyRetrieveFromCache(flag);
  }

  @Override
  public GlideOptions diskCacheStrategy(DiskCacheStrategy strategy) {
    return (GlideOptions) super.diskCacheStrategy(strategy);
  }

  @Override
  public GlideOptions priority(Priority priority) {
    return (GlideOptions) super.priority(priority);
  }

  @Override
  public GlideOptions placeholder(Drawable drawable) {
    return (GlideOptions) super.placeholder(drawable);
  }

  @Override
  public GlideOptions placeholder(int id) {
    return (GlideOptions) super.placeholder(id);
  }

  @Override
  public GlideOptions fallback(Drawable drawable) {
    // The fallback is shown instead of starting a load when the model is null.
    return (GlideOptions) super.fallback(drawable);
  }

  @Override
  public GlideOptions fallback(int id) {
    return (GlideOptions) super.fallback(id);
  }

  @Override
  public GlideOptions error(Drawable drawable) {
    return (GlideOptions) super.error(drawable);
  }

  @Override
  public GlideOptions error(int id) {
    return (GlideOptions) super.error(id);
  }

  @Override
  public GlideOptions theme(Resources.Theme theme) {
    // The theme is used to resolve drawable resource ids for the placeholder, error and fallback.
    return (GlideOptions) super.theme(theme);
  }

  @Override
  public GlideOptions skipMemoryCache(boolean skip) {
    return (GlideOptions) super.skipMemoryCache(skip);
  }

  @Override
  public GlideOptions override(int width, int height) {
    return (GlideOptions) super.override(width, height);
  }

  @Override
  public GlideOptions override(int size) {
    return (GlideOptions) super.override(size);
  }

  @Override
  public GlideOptions signature(Key key) {
    return (GlideOptions) super.signature(key);
  }

  @Override
  public GlideOptions clone() {
    // The copy is unlocked and not auto-cloning, so it can be changed directly even when made from
    // a cached instance.
    return (GlideOptions) super.clone();
  }

  @Override
  public <Y> GlideOptions set(Option<Y> option, Y y) {
    return (GlideOptions) super.set(option, y);
  }

  @Override
  public GlideOptions decode(Class<?> clazz) {
    return (GlideOptions) super.decode(clazz);
  }

  @Override
  public GlideOptions encodeFormat(Bitmap.CompressFormat format) {
    return (GlideOptions) super.encodeFormat(format);
  }

  @Override
  public GlideOptions encodeQuality(int value) {
    return (GlideOptions) super.encodeQuality(value);
  }

  @Override
  public GlideOptions frame(long value) {
    return (GlideOptions) super.frame(value);
  }

  @Override
  public GlideOptions format(DecodeFormat format) {
    return (GlideOptions) super.format(format);
  }

  @Override
  public GlideOptions disallowHardwareConfig() {
    // Keeps decoded bitmaps out of the hardware config, for code that must read their pixels.
    return (GlideOptions) super.disallowHardwareConfig();
  }

  @Override
  public GlideOptions downsample(DownsampleStrategy strategy) {
    return (GlideOptions) super.downsample(strategy);
  }

  @Override
  public GlideOptions timeout(int value) {
    return (GlideOptions) super.timeout(value);
  }

  @Override
  public GlideOptions optionalCenterCrop() {
    // Optional forms apply the transformation only to resource types it supports and skip the
    // rest, while the plain forms fail for unsupported types.
    return (GlideOptions) super.optionalCenterCrop();
  }

  @Override
  public GlideOptions centerCrop() {
    return (GlideOptions) super.centerCrop();
  }

  @Override
  public GlideOptions optionalFitCenter() {
    return (GlideOptions) super.optionalFitCenter();
  }

  @Override
  public GlideOptions fitCenter() {
    return (GlideOptions) super.fitCenter();
  }

  @Override
  public GlideOptions optionalCenterInside() {
    return (GlideOptions) super.optionalCenterInside();
  }

  @Override
  public GlideOptions centerInside() {
    return (GlideOptions) super.centerInside();
  }

  @Override
  public GlideOptions optionalCircleCrop() {
    return (GlideOptions) super.optionalCircleCrop();
  }

  @Override
  public GlideOptions circleCrop() {
    return (GlideOptions) super.circleCrop();
  }

  @Override
  public GlideOptions transform(Transformation<Bitmap> transformation) {
    return (GlideOptions) super.transform(transformation);
  }

  @Override
  @SafeVarargs
  @SuppressWarnings("varargs")
  public final GlideOptions transform(Transformation<Bitmap>... transformations) {
    // The transformations run in the given order on each decoded bitmap.
    return (GlideOptions) super.transform(transformations);
  }

  @Override
  @SafeVarargs
  @SuppressWarnings("varargs")
  @Deprecated
  public final GlideOptions transforms(Transformation<Bitmap>... transformations) {
    // Same result as transform with several transformations.
    return (GlideOptions) super.transforms(transformations);
  }

  @Override
  public GlideOptions optionalTransform(Transformation<Bitmap> transformation) {
    return (GlideOptions) super.optionalTransform(transformation);
  }

  @Override
  public <Y> GlideOptions optionalTransform(Class<Y> clazz, Transformation<Y> transformation) {
    return (GlideOptions) super.optionalTransform(clazz, transformation);
  }

  @Override
  public <Y> GlideOptions transform(Class<Y> clazz, Transformation<Y> transformation) {
    return (GlideOptions) super.transform(clazz, transformation);
  }

  @Override
  public GlideOptions dontTransform() {
    return (GlideOptions) super.dontTransform();
  }

  @Override
  public GlideOptions dontAnimate() {
    return (GlideOptions) super.dontAnimate();
  }

  @Override
  public GlideOptions apply(BaseRequestOptions<?> options) {
    // Copies only the settings that options has set, over this object's values.
    return (GlideOptions) super.apply(options);
  }

  @Override
  public GlideOptions lock() {
    // After lock, any change throws IllegalStateException; clone gives an editable copy.
    return (GlideOptions) super.lock();
  }

  @Override
  public GlideOptions autoClone() {
    // Locks the instance and switches it to copy-on-change: later changes return a modified clone
    // instead of throwing.
    return (GlideOptions) super.autoClone();
  }
}
