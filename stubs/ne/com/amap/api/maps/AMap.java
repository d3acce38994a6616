// Stand-in for the AMap SDK (its map calls the maker's servers): the map's markers, lines and camera kept as plain state.
package com.amap.api.maps;

import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Camera moves take effect at once; the camera listener and the animation callback are then
 * called on the main looper, as the real map does when a move ends.
 */
public final class AMap {

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }

    private final MapView mapView;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings;
    final List<Marker> markers = new ArrayList<>();
    final List<Polyline> polylines = new ArrayList<>();
    LatLng target = new LatLng(39.908692, 116.397477);
    float zoom = 10f;
    private InfoWindowAdapter infoWindowAdapter;
    private OnCameraChangeListener cameraChangeListener;
    private OnMapClickListener mapClickListener;
    private LocationSource locationSource;
    private boolean myLocationEnabled;
    MyLocationStyle myLocationStyle;
    int myLocationType;
    Location myLocation;

    AMap(MapView mapView) {
        this.mapView = mapView;
        this.uiSettings = new UiSettings(mapView);
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(this, options);
        markers.add(marker);
        mapView.invalidate();
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(this, options);
        polylines.add(polyline);
        mapView.invalidate();
        return polyline;
    }

    /** Takes a marker or a line off the map; called by Marker.remove and Polyline.remove. */
    public void removeOverlay(Object overlay) {
        markers.remove(overlay);
        polylines.remove(overlay);
        if (overlay == mapView.infoMarker) {
            mapView.showInfoWindow(null, null);
        }
        mapView.invalidate();
    }

    /** Removes every marker and line; the user's own position stays. */
    public void clear() {
        markers.clear();
        polylines.clear();
        mapView.showInfoWindow(null, null);
        mapView.invalidate();
    }

    /** Shows the adapter's window for the marker, or its title and snippet; called by Marker.showInfoWindow. */
    public void showInfoWindow(Marker marker) {
        View view = null;
        if (infoWindowAdapter != null) {
            view = infoWindowAdapter.getInfoWindow(marker);
            if (view == null) {
                view = infoWindowAdapter.getInfoContents(marker);
            }
        }
        if (view == null && marker.getTitle() != null) {
            TextView text = new TextView(mapView.getContext());
            text.setBackgroundColor(0xFFFFFFFF);
            text.setTextColor(0xFF333333);
            text.setPadding(16, 8, 16, 8);
            text.setText(marker.getSnippet() == null ? marker.getTitle() : marker.getTitle() + "\n" + marker.getSnippet());
            view = text;
        }
        mapView.showInfoWindow(view, view == null ? null : marker);
    }

    public void moveCamera(CameraUpdate update) {
        applyCamera(update, null);
    }

    public void animateCamera(CameraUpdate update) {
        applyCamera(update, null);
    }

    /**
     * The duration is ignored here and the camera jumps at once, whereas the SDK animates the move
     * over durationMs before calling onFinish.
     */
    public void animateCamera(CameraUpdate update, long durationMs, CancelableCallback callback) {
        applyCamera(update, callback);
    }

    private void applyCamera(CameraUpdate update, final CancelableCallback callback) {
        if (update.target != null) {
            target = update.target;
        }
        if (update.zoom >= 0) {
            zoom = Math.max(3f, Math.min(20f, update.zoom));
        }
        if (update.scrollX != 0 || update.scrollY != 0) {
            target = mapView.fromScreen(mapView.getWidth() / 2f + update.scrollX, mapView.getHeight() / 2f + update.scrollY);
        }
        mapView.requestLayout();
        mapView.invalidate();
        final CameraPosition position = new CameraPosition(target, zoom);
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Here each listener call comes once, after the move has already been applied; the
                // SDK calls onCameraChange repeatedly while the camera moves and
                // onCameraChangeFinish when it stops.
                if (cameraChangeListener != null) {
                    cameraChangeListener.onCameraChange(position);
                    cameraChangeListener.onCameraChangeFinish(position);
                }
                if (callback != null) {
                    callback.onFinish();
                }
            }
        });
    }

    void changeZoom(float delta) {
        applyCamera(new CameraUpdate(null, zoom + delta, 0f, 0f), null);
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraChangeListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    void onMapClick(LatLng latLng) {
        mapView.showInfoWindow(null, null);
        if (mapClickListener != null) {
            mapClickListener.onMapClick(latLng);
        }
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        myLocationStyle = style;
        mapView.invalidate();
    }

    /**
     * The type is stored but nothing in this stub reads it; in the SDK it decides whether the
     * camera follows and rotates with the user's position.
     */
    public void setMyLocationType(int type) {
        myLocationType = type;
    }

    public void setLocationSource(LocationSource source) {
        locationSource = source;
    }

    /** Turning the layer on asks the location source for positions, turning it off stops it. */
    public void setMyLocationEnabled(boolean enabled) {
        if (enabled == myLocationEnabled) {
            return;
        }
        myLocationEnabled = enabled;
        if (locationSource == null) {
            return;
        }
        if (enabled) {
            locationSource.activate(new LocationSource.OnLocationChangedListener() {
                @Override
                public void onLocationChanged(Location location) {
                    myLocation = location;
                    mapView.invalidate();
                }
            });
        } else {
            locationSource.deactivate();
            myLocation = null;
            mapView.invalidate();
        }
    }

    void destroy() {
        setMyLocationEnabled(false);
        handler.removeCallbacksAndMessages(null);
    }
}
