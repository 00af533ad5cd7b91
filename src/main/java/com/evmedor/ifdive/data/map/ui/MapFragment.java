/*
 * Shows the live screen's map and telemetry overlay. onCreateView points osmdroid at the app's
 * tile cache, sets up the MapView and builds two reusable markers. onViewCreated then wires the
 * view to the activity's MapProxyViewModel: the show event and close button switch visibility and
 * the showMap/showBigMap flags, while the home-point and ROV LiveData move the markers. The
 * heading, depth, battery and USBL LiveData fill the remaining views. onResume and onPause pass
 * the fragment's lifecycle on to the MapView.
 */
package com.evmedor.ifdive.data.map.ui;

import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evmedor.ifdive.data.map.MapProxyViewModel;
import com.evmedor.ifdive.databinding.FragmentMapBinding;
import com.evmedor.ifdive.utils.AppConfig;
import com.evmedor.network.NetworkConfig;

import org.osmdroid.config.Configuration;
import org.osmdroid.tileprovider.tilesource.XYTileSource;
import org.osmdroid.views.overlay.Marker;

import java.io.File;
import java.util.Locale;

/**
 * The map on the live screen (container R.id.mapL): the home point and the ROV's position, heading,
 * depth and battery from the screen's MapProxyViewModel. Tiles come from the OSM tile server into
 * the same MapquestOSM cache that the offline map download fills.
 */
public class MapFragment extends Fragment {

    private FragmentMapBinding binding;
    private MapProxyViewModel viewModel;
    private Marker homeMarker;
    private Marker rovMarker;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // This is set before the layout is inflated because inflating creates the MapView that
        // reads this cache directory.
        Configuration.getInstance().setOsmdroidTileCache(new File(AppConfig.osmdroidCacheDir));
        binding = FragmentMapBinding.inflate(inflater, container, false);
        // Zoom levels 1 to 19, 256-pixel PNG tiles, and a single base URL that first passes
        // through NetworkConfig.mapServer.
        binding.mapView.setTileSource(new XYTileSource("MapquestOSM", 1, 19, 256, ".png",
                new String[]{NetworkConfig.mapServer("https://tile.openstreetmap.org/")}));
        binding.mapView.setMultiTouchControls(true);
        binding.mapView.getController().setZoom(17.0);
        // Both markers are made once and only moved by the observers below, so the overlay list
        // never holds more than one copy of each.
        homeMarker = new Marker(binding.mapView);
        rovMarker = new Marker(binding.mapView);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoped to the activity so the live screen and this fragment share one instance;
        // getActivity() must be non-null by now.
        viewModel = ViewModelProviders.of(getActivity()).get(MapProxyViewModel.class);
        // Only a true event shows the map; false or null is ignored, and hiding is done by the
        // close button alone.
        viewModel.getShowMapEvent().observe(this, show -> {
            if (show != null && show) {
                viewModel.getShowMap().setValue(true);
                binding.getRoot().setVisibility(View.VISIBLE);
            }
        });
        binding.ivMapClose.setOnClickListener(v -> {
            viewModel.getShowMap().setValue(false);
            viewModel.getShowBigMap().setValue(false);
            binding.getRoot().setVisibility(View.GONE);
        });
        // The flag starts as false but could be null; Boolean.TRUE.equals counts null as false, so
        // the first tap always turns the big map on.
        binding.smallMapView.setOnClickListener(v -> viewModel.getShowBigMap().setValue(
                !Boolean.TRUE.equals(viewModel.getShowBigMap().getValue())));
        viewModel.getHomePoint().observe(this, home -> {
            // The marker is added and the camera centred only on the first fix; later fixes move
            // the marker but keep whatever the user has panned to.
            homeMarker.setPosition(home.getPoint());
            if (!binding.mapView.getOverlays().contains(homeMarker)) {
                binding.mapView.getOverlays().add(homeMarker);
                binding.mapView.getController().setCenter(home.getPoint());
            }
            binding.mapView.invalidate();
        });
        viewModel.getRovPosition().observe(this, rov -> {
            rovMarker.setPosition(rov.getPoint());
            rovMarker.setRotation(-rov.getYaw());
            if (!binding.mapView.getOverlays().contains(rovMarker)) {
                binding.mapView.getOverlays().add(rovMarker);
                // The ROV marker follows the same first-fix rule: it is added and centred once,
                // and later positions only move it and redraw.
                binding.mapView.getController().setCenter(rov.getPoint());
            }
            binding.mapView.invalidate();
        });
        viewModel.getHeadingData().observe(this, heading -> binding.azimuthView.setDegree(heading));
        viewModel.getAltitude().observe(this, altitude -> binding.depthTxt.setText(
                String.format(Locale.ENGLISH, "%.1fm", altitude)));
        viewModel.getBatteryData().observe(this, battery -> binding.batteryTxt.setText(
                String.format(Locale.ENGLISH, "%d%%", Math.round(battery))));
        viewModel.getUsblConnected().observe(this, connected -> {
            // Full opacity only for true; false or a null value dims both status icons to 0.4.
            float alpha = Boolean.TRUE.equals(connected) ? 1f : 0.4f;
            binding.usblStatus.setAlpha(alpha);
            binding.usblStatusSmall.setAlpha(alpha);
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.mapView.onResume();
    }

    @Override
    public void onPause() {
        // The map is paused before super.onPause, the reverse of the order used in onResume.
        binding.mapView.onPause();
        super.onPause();
    }
}
