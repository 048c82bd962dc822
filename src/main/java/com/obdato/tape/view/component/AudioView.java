package com.obdato.tape.view.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws wave data (values 0..127) as vertical bars: above the vertical centre for the up style,
 * below it for the down style. One bar per data byte, spread over the view width.
 */
public class AudioView extends View {
    /**
     * Bar styles. STYLE_NOTHING draws nothing on its side.
     */
    public enum ShowStyle {
        STYLE_HOLLOW_LUMP, STYLE_NOTHING;

        /**
         * Looks a style up by name; unknown or null names give STYLE_NOTHING.
         */
        public static ShowStyle getStyle(String name) {
            for (ShowStyle s : values()) {
                if (s.name().equals(name)) return s;
            }
            return STYLE_NOTHING;
        }
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ShowStyle upStyle = ShowStyle.STYLE_HOLLOW_LUMP;
    private ShowStyle downStyle = ShowStyle.STYLE_HOLLOW_LUMP;
    private byte[] waveData;

    public AudioView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.RED);
        paint.setStrokeWidth(2);
        paint.setStyle(Paint.Style.STROKE);
    }

    public ShowStyle getUpStyle() {
        return upStyle;
    }

    /**
     * Sets the styles for the bars above (up) and below (down) the centre.
     */
    public void setStyle(ShowStyle up, ShowStyle down) {
        upStyle = up;
        downStyle = down;
        invalidate();
    }

    /**
     * Keeps data and redraws.
     */
    public void setWaveData(byte[] data) {
        waveData = data;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        byte[] data = waveData;
        if (data == null || data.length == 0) return;
        float centre = getHeight() / 2f;
        float step = getWidth() / (float) data.length;
        for (int i = 0; i < data.length; i++) {
            float h = Math.min(Math.abs(data[i]), 127) / 127f * centre;
            float left = i * step, right = left + step * 0.8f;
            drawBar(canvas, upStyle, left, centre - h, right, centre);
            drawBar(canvas, downStyle, left, centre, right, centre + h);
        }
    }

    private void drawBar(Canvas canvas, ShowStyle style, float l, float t, float r, float b) {
        if (style == ShowStyle.STYLE_NOTHING) return;
        canvas.drawRect(l, t, r, b, paint);
    }
}
