/*
 * Lets the user choose a place, either by geocoding the typed text or by picking a saved
 * favourite, then open it in a map app or set it as the GPS provider's location through Android's
 * test-provider API. Search and favourite picks both go through choose, which sets the shared
 * name, latitude and longitude fields. The map and start actions check chosen first. The
 * add-favourite button is offered only once a name is set.
 */
package com.bellevex.locationtin;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.location.provider.ProviderProperties;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import static android.location.LocationManager.GPS_PROVIDER;

/** The main screen: finds a place, shows it on a map, keeps favourites, mocks the GPS there. */
public class MainActivity extends Activity {
  Geocoder geocoder;

  private EditText placeEditText;

  private TextView statusTextView;

  /** The chosen place, none while name is null. */
  private String name;

  /**
   * These are meaningful only while name is non-null, and choose always sets all three together.
   */
  private double latitude, longitude;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_main);
    placeEditText = findViewById(R.id.placeEditText);
    statusTextView = findViewById(R.id.statusTextView);
    geocoder = new Geocoder(this);
    // Binding runs after setContentView so that ButterKnife finds the inflated views.
    ButterKnife.bind(this);
  }

  /**
   * This is the single point where a selection is made, and the status then reads like "Paris
   * (48.85, 2.35)".
   */
  private void choose(String name, double latitude, double longitude) {
    this.name = name;
    this.latitude = latitude;
    this.longitude = longitude;
    statusTextView.setText(name + " (" + latitude + ", " + longitude + ")");
  }

  /**
   * It both reports and returns, so a caller that returns early on false has already explained on
   * the status line why nothing happened.
   */
  private boolean chosen() {
    if (name == null) statusTextView.setText("Search or pick a place first");
    return name != null;
  }

  public void onSearchToolbarButtonClicked() {
    String query = placeEditText.getText().toString();
    // The listener form of getFromLocationName may call back off the main thread, so the view
    // update is posted with runOnUiThread; only one match is requested, and only the first is
    // used.
    geocoder.getFromLocationName(query, 1, found -> runOnUiThread(() -> {
      if (found.isEmpty()) {
        statusTextView.setText("Not found: " + query);
      } else {
        Address address = found.get(0);
        choose(address.getFeatureName(), address.getLatitude(), address.getLongitude());
      }
    }));
  }

  public void onMapToolbarButtonClicked() {
    // The geo: URI puts latitude first, e.g. geo:48.85,2.35, and is handed to whichever app
    // handles ACTION_VIEW.
    if (chosen()) startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("geo:" + latitude + "," + longitude)));
  }

  public void onFavoriteToolbarButtonClicked() {
    SharedPreferences favorites = getSharedPreferences("favorites", MODE_PRIVATE);
    // Each preference key is a favourite's name, and its value is the text "lat,lon".
    String[] names = favorites.getAll().keySet().toArray(new String[0]);
    AlertDialog.Builder dialog = new AlertDialog.Builder(this).setItems(names, (d, which) -> {
      // This splits "48.85,2.35" into latitude at[0] and longitude at[1], so the picked favourite
      // becomes the current place.
      String[] at = favorites.getString(names[which], "").split(",");
      choose(names[which], Double.parseDouble(at[0]), Double.parseDouble(at[1]));
    });
    // The name is the key, so adding a name that is already saved overwrites its older
    // coordinates.
    if (name != null) {
      dialog.setPositiveButton("Add " + name, (d, which) -> {
        favorites.edit().putString(name, latitude + "," + longitude).apply();
        statusTextView.setText("Added " + name);
      });
    }
    dialog.show();
  }

  public void onStartMock() {
    if (!chosen()) return;
    LocationManager locationManager = getSystemService(LocationManager.class);
    // The provider must be added and enabled before any location is set on it.
    locationManager.addTestProvider(GPS_PROVIDER, new ProviderProperties.Builder().build());
    locationManager.setTestProviderEnabled(GPS_PROVIDER, true);
    Location location = new Location(GPS_PROVIDER);
    location.setLatitude(latitude);
    location.setLongitude(longitude);
    // Accuracy and both timestamps are filled in because setTestProviderLocation rejects an
    // incomplete location.
    location.setAccuracy(1);
    location.setTime(System.currentTimeMillis());
    location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
    locationManager.setTestProviderLocation(GPS_PROVIDER, location);
    statusTextView.setText("Mocking " + name);
  }

  public void onStopMock() {
    // This needs no chosen place, since it reads none.
    getSystemService(LocationManager.class).removeTestProvider(GPS_PROVIDER);
    statusTextView.setText("Mock stopped");
  }
}
