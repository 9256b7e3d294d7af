package com.brinetia.hex;

import android.graphics.drawable.Drawable;

public abstract class BaseDrawable extends Drawable {
}
