/*
 * A TextView that can take its typeface from a font file in the app's assets, named in XML through
 * the CustomTextView styleable attribute. Each constructor hands its attribute set to
 * applyFontAttribute after the superclass constructor has run, so a font found there replaces
 * whatever typeface the XML style had set.
 */
package com.milevio.chesttrackerforcr;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.TextView;

public class CustomTextView extends TextView
{
    /**
     * Built from code there is no attribute set, so null is passed and the default typeface stays.
     */
    public CustomTextView(Context context)
    {
        super(context);
        applyFontAttribute(null);
    }

    public CustomTextView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        applyFontAttribute(attrs);
    }

    public CustomTextView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        applyFontAttribute(attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public CustomTextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
    {
        super(context, attrs, defStyleAttr, defStyleRes);
        applyFontAttribute(attrs);
    }

    // Loads the font file named by the first styleable attribute from assets/fonts/
    private void applyFontAttribute(AttributeSet attrs)
    {
        if (attrs != null)
        {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.CustomTextView);
            String fontName = typedArray.getString(0);
            if (fontName != null)
            {
                // A missing or unreadable font file is caught and printed and the current typeface
                // is kept; either way the typed array is recycled below.
                try
                {
                    Typeface myTypeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/" + fontName);
                    setTypeface(myTypeface);

                } catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
            typedArray.recycle();
        }

    }
}
