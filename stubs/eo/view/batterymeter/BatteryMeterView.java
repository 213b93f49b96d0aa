/*
 * Each setter stores its value and calls invalidate, and onDraw reads both fields on every pass.
 * The level is clamped to 0–100, so 150 is stored as 100, and null draws only the outline and tip.
 */
package eo.view.batterymeter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Small replacement for the battery meter view library: a battery outline filled to the charge
 * level, green while charging, red at 15% or below, grey otherwise.
 */
public class BatteryMeterView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private Integer chargeLevel;
    private boolean charging;

    public BatteryMeterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Integer getChargeLevel() {
        return chargeLevel;
    }

    public void setChargeLevel(Integer chargeLevel) {
        this.chargeLevel = chargeLevel == null ? null : Math.max(0, Math.min(100, chargeLevel));
        invalidate();
    }

    public boolean isCharging() {
        return charging;
    }

    public void setCharging(boolean charging) {
        this.charging = charging;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        float stroke = Math.max(2f, h / 10f);
        float tip = w / 10f;
        paint.setColor(Color.GRAY);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        rect.set(stroke / 2, stroke / 2, w - tip - stroke / 2, h - stroke / 2);
        canvas.drawRect(rect, paint);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawRect(w - tip, h / 3, w, h * 2 / 3, paint);
        if (chargeLevel != null) {
            paint.setColor(charging ? Color.GREEN : chargeLevel <= 15 ? Color.RED : Color.LTGRAY);
            float inner = w - tip - stroke * 2;
            rect.set(stroke * 1.5f, stroke * 1.5f, stroke * 1.5f + inner * chargeLevel / 100f, h - stroke * 1.5f);
            canvas.drawRect(rect, paint);
        }
    }
}
