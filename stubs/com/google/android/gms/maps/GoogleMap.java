// Stand-in for com.google.android.gms.maps.GoogleMap: keeps the camera of a plain map view and reports camera changes after each move.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

public final class GoogleMap {

    private final Runnable notifyChange = new Runnable() {
        @Override
        public void run() {
            if (changeListener != null) changeListener.onCameraChange(position);
        }
    };
    private final MapFragment.PlainMapView view;
    private CameraPosition position = new CameraPosition(new LatLng(0, 0), 2f);
    private OnCameraChangeListener changeListener;

    GoogleMap(MapFragment.PlainMapView view) {
        this.view = view;
    }

    public CameraPosition getCameraPosition() {
        return position;
    }

    public void moveCamera(CameraUpdate update) {
        setPosition(update.position);
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        changeListener = listener;
    }

    /**
     * Reported through the map view's queue, so only after the view has been laid out and drawn
     * (on its first attach, after the window's first layout), as the map does.
     */
    void setPosition(CameraPosition position) {
        this.position = position;
        view.invalidate();
        view.removeCallbacks(notifyChange);
        view.post(notifyChange);
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);
    }
}
