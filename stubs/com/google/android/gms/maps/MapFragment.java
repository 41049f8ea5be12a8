// Stand-in for com.google.android.gms.maps.MapFragment: a plain map view (no tiles) that shows the camera's centre and moves it when dragged.
package com.google.android.gms.maps;

import android.app.Fragment;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MapFragment extends Fragment {

    private GoogleMap map;
    private final List<OnMapReadyCallback> pending = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PlainMapView view = new PlainMapView(inflater.getContext());
        map = new GoogleMap(view);
        view.map = map;
        for (OnMapReadyCallback callback : pending) callback.onMapReady(map);
        pending.clear();
        return view;
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        if (map != null) callback.onMapReady(map);
        else pending.add(callback);
    }

    static class PlainMapView extends View {
        GoogleMap map;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private float lastX, lastY;

        PlainMapView(Context context) {
            super(context);
            setBackgroundColor(Color.rgb(232, 240, 226));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            float cx = getWidth() / 2f, cy = getHeight() / 2f, d = getResources().getDisplayMetrics().density;
            paint.setColor(Color.rgb(200, 212, 196));
            for (float x = cx % (64 * d); x < getWidth(); x += 64 * d) canvas.drawLine(x, 0, x, getHeight(), paint);
            for (float y = cy % (64 * d); y < getHeight(); y += 64 * d) canvas.drawLine(0, y, getWidth(), y, paint);
            paint.setColor(Color.rgb(211, 47, 47));
            canvas.drawCircle(cx, cy, 8 * d, paint);
            LatLng t = map.getCameraPosition().target;
            paint.setColor(Color.rgb(33, 33, 33));
            paint.setTextSize(14 * d);
            canvas.drawText(String.format(Locale.US, "%.5f, %.5f", t.latitude, t.longitude), 8 * d, getHeight() - 8 * d, paint);
        }

        /** Dragging moves the centre by the distance dragged, at the camera's zoom (256 px of world at zoom 0). */
        @Override
        public boolean onTouchEvent(MotionEvent e) {
            // Only dragging is handled; pinch, double-tap and fling leave the camera alone, unlike
            // the library's map.
            if (e.getAction() == MotionEvent.ACTION_MOVE) {
                CameraPosition p = map.getCameraPosition();
                // E.g. zoom 2 at density 2 gives 360 / 2048, about 0.176 degrees per pixel; a
                // finger moving down raises the latitude and moving right lowers the longitude, so
                // the view follows the finger.
                double degreesPerPx = 360.0 / (256.0 * Math.pow(2, p.zoom) * getResources().getDisplayMetrics().density);
                double lat = p.target.latitude + (e.getY() - lastY) * degreesPerPx * Math.cos(Math.toRadians(p.target.latitude));
                double lng = p.target.longitude - (e.getX() - lastX) * degreesPerPx;
                map.setPosition(new CameraPosition(new LatLng(lat, lng), p.zoom));
            }
            lastX = e.getX();
            lastY = e.getY();
            return true;
        }
    }
}
