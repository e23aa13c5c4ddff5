package com.welvozo.squishedpea.save.utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

/**
 * The Clip / Shop button of a coupon tile. Clipped shows it activated (the filled Shop look);
 * whether the coupon has products to shop is kept as its selected state. Its callers set both as
 * properties (isClipped, hasProducts) or through the setters.
 */
public class CouponTileButton extends AppCompatButton {

    public CouponTileButton(Context context) {
        super(context);
    }

    public CouponTileButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CouponTileButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public boolean isClipped() {
        return isActivated();
    }

    public void setClipped(boolean isClipped) {
        setActivated(isClipped);
    }

    public boolean getHasProducts() {
        return isSelected();
    }

    public void setHasProducts(boolean has) {
        setSelected(has);
    }
}
