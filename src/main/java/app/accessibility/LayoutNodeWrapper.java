/*
 * Defines the drawing surface a layout node renders through: its position and size, transform
 * properties, clipping and outline, shadow colors, alpha and compositing strategy, and its display
 * list. Callers set these properties and then draw, either onto a plain Canvas or through the
 * overload that takes an element, a clip path and a one-argument function.
 */
package app.accessibility;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Outline;

import drawing.ElementImpl;

import graphics.ClipPath;

import kotlin.jvm.functions.Function1;

public interface LayoutNodeWrapper {
    int getAmbientShadowColor();

    int getCompositingStrategy();

    int getHeight();

    int getLeft();

    float getRotationZ();

    float getScaleX();

    int getSpotShadowColor();

    int getWidth();

    boolean isClipping();

    boolean isInvalidated();

    void setAlpha(float f);

    void setAmbientShadowColor(int i);

    void setCameraDistance(float f);

    void setClip(boolean z);

    void setClipToBounds(boolean z);

    void setCompositingStrategy(int i);

    void setElevation(float f);

    void setLeft(int i);

    void setMatrix(Matrix matrix);

    void setOutline(Outline outline);

    void setPivotX(float f);

    void setPivotY(float f);

    /**
     * Sets all four edges in one call instead of through separate setters, and returns a boolean
     * to the caller.
     */
    boolean setPosition(int i, int i2, int i3, int i4);

    void setRotationX(float f);

    void setRotationY(float f);

    void setScaleX(float f);

    void setScaleY(float f);

    void setSpotShadowColor(int i);

    void setTop(int i);

    void setTranslationX(float f);

    void setTranslationY(float f);

    void setTranslationZ(float f);

    boolean hasDisplayList();

    boolean hasOverlappingRendering();

    void discardDisplayList();

    void release();

    void draw(ElementImpl elementImpl, ClipPath clipPath, Function1 function1);

    void draw(Canvas canvas);
}
