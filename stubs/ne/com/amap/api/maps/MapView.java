// Stand-in for the AMap SDK (its map calls the maker's servers): a view that draws the map's markers, lines and info window on a plain ground.
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.Polyline;

/**
 * Positions are placed with the Web Mercator projection around the camera target at the view's
 * centre. A tap on the ground is a map click; the info window is a child view above its marker.
 */
public class MapView extends FrameLayout {

    private AMap map;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final LinearLayout zoomControls;
    private View infoWindow;
    Marker infoMarker;
    private float downX;
    private float downY;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
        setClickable(true);
        zoomControls = new LinearLayout(context);
        zoomControls.setOrientation(LinearLayout.VERTICAL);
        addZoomButton("+", 1f);
        addZoomButton("-", -1f);
        addView(zoomControls, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.CENTER_VERTICAL));
    }

    private void addZoomButton(String label, final float delta) {
        Button button = new Button(getContext());
        button.setText(label);
        button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                getMap().changeZoom(delta);
            }
        });
        zoomControls.addView(button);
    }

    public AMap getMap() {
        if (map == null) {
            map = new AMap(this);
        }
        return map;
    }

    public void onCreate(Bundle savedInstanceState) {
        getMap();
    }

    /**
     * Empty here, as are onPause and onSaveInstanceState, so no camera or overlay state is saved;
     * the SDK's versions pause and resume its map rendering and save the map's state.
     */
    public void onResume() {
    }

    public void onPause() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onDestroy() {
        if (map != null) {
            map.destroy();
        }
    }

    void setZoomControlsVisible(boolean visible) {
        zoomControls.setVisibility(visible ? VISIBLE : GONE);
    }

    void showInfoWindow(View view, Marker marker) {
        if (infoWindow != null) {
            removeView(infoWindow);
        }
        infoWindow = view;
        infoMarker = marker;
        if (view != null) {
            if (view.getParent() != null) {
                ((android.view.ViewGroup) view.getParent()).removeView(view);
            }
            addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }

    private double worldSize() {
        return 256.0 * Math.pow(2.0, getMap().zoom);
    }

    private double[] world(LatLng latLng) {
        double size = worldSize();
        double sin = Math.sin(Math.toRadians(Math.max(-85.0, Math.min(85.0, latLng.latitude))));
        double x = (latLng.longitude + 180.0) / 360.0 * size;
        double y = (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * size;
        return new double[]{x, y};
    }

    PointF toScreen(LatLng latLng) {
        double[] centre = world(getMap().target);
        double[] point = world(latLng);
        return new PointF((float) (point[0] - centre[0] + getWidth() / 2.0), (float) (point[1] - centre[1] + getHeight() / 2.0));
    }

    LatLng fromScreen(float x, float y) {
        double size = worldSize();
        double[] centre = world(getMap().target);
        double wx = centre[0] + x - getWidth() / 2.0;
        double wy = centre[1] + y - getHeight() / 2.0;
        double lng = wx / size * 360.0 - 180.0;
        double lat = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * wy / size))));
        return new LatLng(lat, lng);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (infoWindow != null && infoMarker != null) {
            PointF point = toScreen(infoMarker.getPosition());
            Bitmap icon = icon(infoMarker.getIcon());
            float iconHeight = icon == null ? 24 : icon.getHeight();
            infoWindow.setX(point.x - infoWindow.getWidth() / 2f);
            infoWindow.setY(point.y - iconHeight - infoWindow.getHeight());
        }
    }

    private Bitmap icon(BitmapDescriptor descriptor) {
        return descriptor == null ? null : descriptor.getBitmap(getContext());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        AMap map = getMap();
        canvas.drawColor(0xFFEEF0E6);
        paint.setStyle(Paint.Style.STROKE);
        for (Polyline line : map.polylines) {
            paint.setColor(line.getColor());
            paint.setStrokeWidth(line.getWidth());
            PointF last = null;
            for (LatLng latLng : line.getPoints()) {
                PointF point = toScreen(latLng);
                if (last != null) {
                    canvas.drawLine(last.x, last.y, point.x, point.y, paint);
                }
                last = point;
            }
        }
        paint.setStyle(Paint.Style.FILL);
        for (Marker marker : map.markers) {
            if (marker.getPosition() == null) {
                continue;
            }
            PointF point = toScreen(marker.getPosition());
            Bitmap icon = icon(marker.getIcon());
            if (icon != null) {
                canvas.drawBitmap(icon, point.x - icon.getWidth() / 2f, point.y - icon.getHeight(), paint);
            } else {
                paint.setColor(0xFFE53935);
                canvas.drawCircle(point.x, point.y - 12, 12, paint);
            }
        }
        if (map.myLocation != null) {
            PointF point = toScreen(new LatLng(map.myLocation.getLatitude(), map.myLocation.getLongitude()));
            Bitmap icon = map.myLocationStyle == null ? null : icon(map.myLocationStyle.getMyLocationIcon());
            int fill = map.myLocationStyle == null ? 0x203F7FFF : map.myLocationStyle.getRadiusFillColor();
            int stroke = map.myLocationStyle == null ? 0x803F7FFF : map.myLocationStyle.getStrokeColor();
            paint.setColor(fill);
            canvas.drawCircle(point.x, point.y, 40, paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(2);
            paint.setColor(stroke);
            canvas.drawCircle(point.x, point.y, 40, paint);
            paint.setStyle(Paint.Style.FILL);
            if (icon != null) {
                canvas.drawBitmap(icon, point.x - icon.getWidth() / 2f, point.y - icon.getHeight() / 2f, paint);
            } else {
                paint.setColor(0xFF3F7FFF);
                canvas.drawCircle(point.x, point.y, 10, paint);
            }
        }
        paint.setColor(0xFF888888);
        paint.setTextSize(24);
        int logo = map.getUiSettings().logoPosition;
        paint.setTextAlign(logo == AMapOptions.LOGO_POSITION_BOTTOM_CENTER ? Paint.Align.CENTER
                : logo == AMapOptions.LOGO_POSITION_BOTTOM_RIGHT ? Paint.Align.RIGHT : Paint.Align.LEFT);
        float x = logo == AMapOptions.LOGO_POSITION_BOTTOM_CENTER ? getWidth() / 2f
                : logo == AMapOptions.LOGO_POSITION_BOTTOM_RIGHT ? getWidth() - 8 : 8;
        canvas.drawText("地图", x, getHeight() - 8, paint);
        paint.setTextAlign(Paint.Align.LEFT);
    }

    /**
     * The drag is applied in one step on release, and there is no pinch zoom, unlike the SDK map,
     * which pans while the finger moves and zooms with two fingers.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            if (Math.abs(event.getX() - downX) < 20 && Math.abs(event.getY() - downY) < 20) {
                getMap().onMapClick(fromScreen(event.getX(), event.getY()));
            } else {
                getMap().moveCamera(new CameraUpdate(null, -1f, downX - event.getX(), downY - event.getY()));
            }
        }
        return true;
    }

    /** A click without a touch (e.g. from accessibility) is a map click at the centre. */
    @Override
    public boolean performClick() {
        super.performClick();
        getMap().onMapClick(getMap().target);
        return true;
    }
}
