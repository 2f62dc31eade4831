/*
 * Gives a FrameLayout a rounded outline by drawing its children normally and then erasing every
 * pixel outside a rounded rectangle, or outside a centred circle when the overall radius is
 * negative. Corner radii live in a RoundStatus. The XML attributes feed its builder, and
 * fillRadius expands the stored values into the eight-entry array that Path.addRoundRect takes.
 * The clipping path is rebuilt on each size change and after each radius setter, and draw()
 * applies it after the children on a software layer.
 */
package com.evsazo.game.busibase.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;

import java.util.Arrays;

import com.evsazo.game.R;

public class RoundFrameLayout2 extends FrameLayout {
    private Path mPath;
    private RectF mRectF;
    private Paint mPaint;
    private RoundStatus mRoundStatus;

    public RoundFrameLayout2(Context context) {
        this(context, null);
    }

    public RoundFrameLayout2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundFrameLayout2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.RoundFrameLayout2, 0, 0);
        try {
            float radius;
            int radiusIndex = R.styleable.RoundFrameLayout2_radius;
            // the radius may be given as a dimension or as a plain integer
            if (typedArray.hasValue(radiusIndex) && typedArray.peekValue(radiusIndex).type == TypedValue.TYPE_DIMENSION) {
                radius = typedArray.getDimension(radiusIndex, 0);
            } else {
                // A non-dimension value, or no value at all, lands here. getInteger gives the raw
                // number, which is used as pixels with no density scaling, or 0 when the attribute
                // is missing.
                radius = typedArray.getInteger(radiusIndex, 0);
            }
            // Missing corner attributes give INVALID_VALUE (-1). Negative corners never reach the
            // radius list, so such a corner keeps the overall radius.
            float tempTopLeftRadius = typedArray.getDimension(R.styleable.RoundFrameLayout2_topLeftRadius, INVALID_VALUE);
            float tempTopRightRadius = typedArray.getDimension(R.styleable.RoundFrameLayout2_topRightRadius, INVALID_VALUE);
            float tempBottomRightRadius = typedArray.getDimension(R.styleable.RoundFrameLayout2_bottomRightRadius, INVALID_VALUE);
            float tempBottomLeftRadius = typedArray.getDimension(R.styleable.RoundFrameLayout2_bottomLeftRadius, INVALID_VALUE);
            // build() copies only the five scalars. The radius array stays all zero until init()
            // calls fillRadius.
            mRoundStatus = new RoundStatusImpl.RoundStatusBuilder()
                    .setMRadius(radius)
                    .setMTopLeftRadius(tempTopLeftRadius)
                    .setMTopRightRadius(tempTopRightRadius)
                    .setMBottomRightRadius(tempBottomRightRadius)
                    .setMBottomLeftRadius(tempBottomLeftRadius).build();
        } finally {
            // Runs in finally so the pooled TypedArray is returned even if reading an attribute
            // throws.
            typedArray.recycle();
        }
        init();
    }

    private void init() {
        // ViewGroups skip their own drawing by default; clearing that flag lets the overridden
        // draw run its erasing pass.
        setWillNotDraw(false);
        // CLEAR erases to transparency within a layer. The software layer gives this view its own
        // layer, so the erased corners become see-through.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        mPath = new Path();
        mRectF = new RectF();
        fillRadius();
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    private final int INVALID_VALUE = -1;

    private void update() {
        mPath.reset();
        // An inverse fill makes the path cover everything outside the shape, so painting it with
        // the CLEAR paint removes the outside and keeps the inside.
        mPath.setFillType(Path.FillType.INVERSE_EVEN_ODD);
        if (getRadius() < 0) {
            // Integer division sets the centre and radius. For example, a 100×60 view gets a
            // circle at (50,30) with radius 30, which cuts off both sides.
            mPath.addCircle(getWidth() / 2, getHeight() / 2, Math.min(getWidth(), getHeight()) / 2, Path.Direction.CW);
        } else {
            // mRectF may never have been set if the view was laid out as a circle, so take the current bounds.
            mRectF.set(0, 0, getWidth(), getHeight());
            mPath.addRoundRect(mRectF, getRadiusList(), Path.Direction.CW);
        }
        // Redraws at once, because setters can change the radii without any layout pass.
        invalidate();
    }


    @Override
    public void draw(Canvas canvas) {
        // The background and children are drawn first. If the erasing pass came earlier, they
        // would paint back over the cleared corners.
        super.draw(canvas);
        canvas.drawPath(mPath, mPaint);
    }

    /**
     * Reapplies the stored radii to the radius list but does not rebuild the path. The change
     * shows only after a setter or a size change.
     */
    public void fillRadius() {
        mRoundStatus.fillRadius();
    }

    public float getBottomLeftRadius() {
        return mRoundStatus.getBottomLeftRadius();
    }

    public float getBottomRightRadius() {
        return mRoundStatus.getBottomRightRadius();
    }

    public float getRadius() {
        return mRoundStatus.getRadius();
    }

    /**
     * Returns the internal array itself, so writes to it show up in the next path built.
     */
    public float[] getRadiusList() {
        return mRoundStatus.getRadiusList();
    }

    public float getTopLeftRadius() {
        return mRoundStatus.getTopLeftRadius();
    }

    public float getTopRightRadius() {
        return mRoundStatus.getTopRightRadius();
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w <= 0) {
            return;
        }
        mPath.reset();
        mPath.setFillType(Path.FillType.INVERSE_EVEN_ODD);
        if (getRadius() < 0) {
            mPath.addCircle(w / 2, h / 2, Math.min(w, h) / 2, Path.Direction.CW);
        } else {
            mRectF.set(0, 0, w, h);
            mPath.addRoundRect(mRectF, getRadiusList(), Path.Direction.CW);
        }
    }

    public void setBottomLeftRadius(float bottomLeftRadius) {
        mRoundStatus.setBottomLeftRadius(bottomLeftRadius);
        update();
    }

    public void setBottomRightRadius(float bottomRightRadius) {
        mRoundStatus.setBottomRightRadius(bottomRightRadius);
        update();
    }

    /**
     * Overwrites all eight list entries, including corners set earlier, whose stored values are
     * not reapplied until fillRadius. A negative value switches the next path to a circle.
     */
    public void setRadius(float radius) {
        mRoundStatus.setRadius(radius);
        update();
    }

    public void setTopLeftRadius(float topLeftRadius) {
        mRoundStatus.setTopLeftRadius(topLeftRadius);
        update();
    }

    public void setTopRightRadius(float topRightRadius) {
        mRoundStatus.setTopRightRadius(topRightRadius);
        update();
    }

    public interface RoundStatus {

        void setRadius(float radius);

        void setTopLeftRadius(float topLeftRadius);

        void setTopRightRadius(float topRightRadius);

        void setBottomRightRadius(float bottomRightRadius);

        void setBottomLeftRadius(float bottomLeftRadius);

        void fillRadius();

        float getTopLeftRadius();

        float getTopRightRadius();

        float getBottomRightRadius();

        float getBottomLeftRadius();

        float getRadius();

        float[] getRadiusList();
    }

    public static class RoundStatusImpl implements RoundStatus {
        private float mBottomLeftRadius;
        private float mBottomRightRadius;
        private float mRadius;
        /**
         * Holds x/y pairs for the top-left, top-right, bottom-right and bottom-left corners, in
         * that order.
         */
        private float[] mRadiusList = new float[8];
        private float mTopLeftRadius;
        private float mTopRightRadius;

        @Override
        public void fillRadius() {
            // The order matters: the overall radius fills all eight entries first, then each
            // non-negative corner overwrites its own pair. For example, radius 10, top-right 20
            // and the other corners at -1 give [10,10,20,20,10,10,10,10].
            setRadius(mRadius);
            setTopLeftRadius(mTopLeftRadius);
            setTopRightRadius(mTopRightRadius);
            setBottomRightRadius(mBottomRightRadius);
            setBottomLeftRadius(mBottomLeftRadius);
        }

        @Override
        public float getBottomLeftRadius() {
            return mBottomLeftRadius;
        }

        @Override
        public float getBottomRightRadius() {
            return mBottomRightRadius;
        }

        @Override
        public float getRadius() {
            return mRadius;
        }

        @Override
        public float[] getRadiusList() {
            return mRadiusList;
        }

        @Override
        public float getTopLeftRadius() {
            return mTopLeftRadius;
        }

        @Override
        public float getTopRightRadius() {
            return mTopRightRadius;
        }

        @Override
        public void setBottomLeftRadius(float bottomLeftRadius) {
            mBottomLeftRadius = bottomLeftRadius;
            // A negative corner is stored but leaves the list alone, so that corner keeps whatever
            // the overall radius put there.
            if (bottomLeftRadius >= 0) {
                Arrays.fill(mRadiusList, 6, 8, bottomLeftRadius);
            }
        }

        @Override
        public void setBottomRightRadius(float bottomRightRadius) {
            mBottomRightRadius = bottomRightRadius;
            if (bottomRightRadius >= 0) {
                Arrays.fill(mRadiusList, 4, 6, bottomRightRadius);
            }
        }

        @Override
        public void setRadius(float radius) {
            mRadius = radius;
            Arrays.fill(mRadiusList, radius);
        }

        @Override
        public void setTopLeftRadius(float topLeftRadius) {
            mTopLeftRadius = topLeftRadius;
            if (topLeftRadius >= 0) {
                Arrays.fill(mRadiusList, 0, 2, topLeftRadius);
            }
        }

        @Override
        public void setTopRightRadius(float topRightRadius) {
            mTopRightRadius = topRightRadius;
            if (topRightRadius >= 0) {
                Arrays.fill(mRadiusList, 2, 4, topRightRadius);
            }
        }

        public static final class RoundStatusBuilder {
            private float mBottomLeftRadius;
            private float mBottomRightRadius;
            private float mRadius;
            private float mTopLeftRadius;
            private float mTopRightRadius;

            public RoundStatusBuilder setMBottomLeftRadius(float mBottomLeftRadius) {
                this.mBottomLeftRadius = mBottomLeftRadius;
                return this;
            }

            public RoundStatusBuilder setMBottomRightRadius(float mBottomRightRadius) {
                this.mBottomRightRadius = mBottomRightRadius;
                return this;
            }

            public RoundStatusBuilder setMRadius(float mRadius) {
                this.mRadius = mRadius;
                return this;
            }

            /**
             * Builder values that were never set stay 0, which counts as a real square corner
             * rather than "use the overall radius".
             */
            public RoundStatusImpl build() {
                RoundStatusImpl o = new RoundStatusImpl();
                o.mRadius = this.mRadius;
                o.mBottomRightRadius = this.mBottomRightRadius;
                o.mTopLeftRadius = this.mTopLeftRadius;
                o.mTopRightRadius = this.mTopRightRadius;
                o.mBottomLeftRadius = this.mBottomLeftRadius;
                return o;
            }

            public RoundStatusBuilder setMTopLeftRadius(float mTopLeftRadius) {
                this.mTopLeftRadius = mTopLeftRadius;
                return this;
            }

            public RoundStatusBuilder setMTopRightRadius(float mTopRightRadius) {
                this.mTopRightRadius = mTopRightRadius;
                return this;
            }
        }
    }
}
