/*
 * Robolectric tests drive MainActivity through its views: each test clicks a view by id, idles the
 * main looper, and then checks the status line, the started intent, the favourites dialog or the
 * GPS provider's last known location. A LocationManager shadow replaces the test-provider calls.
 * It records which provider was added and turns a location that was set into the last known one,
 * so gps() can observe a running mock. Geocoder results are staged on Robolectric's shadow
 * geocoder before a query is typed.
 */
package com.bellevex.locationtin;

import android.app.AlertDialog;
import android.content.Intent;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import java.util.Arrays;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLocationManager;

import static android.location.LocationManager.GPS_PROVIDER;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = MainActivityTest.TestProviders.class)
public class MainActivityTest {
  /** Android's location service, the host: a test provider's location becomes its last known one. */
  @Implements(LocationManager.class)
  public static class TestProviders extends ShadowLocationManager {
    /**
     * This is the provider registered by addTestProvider; it is null before any add and after
     * removal.
     */
    private String added;

    @Implementation
    protected void addTestProvider(String provider, android.location.provider.ProviderProperties properties) {
      added = provider;
    }

    @Implementation
    protected void setTestProviderLocation(String provider, Location location) {
      // It rejects a provider that was not added, or a location failing isComplete, so the
      // activity's call order and filled fields are checked.
      if (!provider.equals(added) || !location.isComplete()) throw new IllegalArgumentException();
      setLastKnownLocation(provider, location);
    }

    @Implementation
    protected void removeTestProvider(String provider) {
      added = null;
      // Clearing the last known location lets a test assert null after a stop.
      setLastKnownLocation(provider, null);
    }
  }

  /**
   * JUnit builds a fresh test instance per test, so each test starts with a newly created
   * activity, and a test may replace it.
   */
  private MainActivity activity = Robolectric.setupActivity(MainActivity.class);

  private String click(int id) {
    activity.findViewById(id).performClick();
    return status();
  }

  private String status() {
    // Idling runs posted main-thread work, such as the geocoder result handler, before the text is
    // read.
    shadowOf(Looper.getMainLooper()).idle();
    return ((TextView) activity.findViewById(R.id.statusTextView)).getText().toString();
  }

  private String search(String place, double latitude, double longitude) {
    Address address = new Address(Locale.US);
    address.setFeatureName(place);
    address.setLatitude(latitude);
    address.setLongitude(longitude);
    // The shadow geocoder returns this list for the lookup, so the typed name resolves to the
    // given coordinates.
    shadowOf(activity.geocoder).setFromLocation(Arrays.asList(address));
    return type(place);
  }

  private String type(String place) {
    ((EditText) activity.findViewById(R.id.placeEditText)).setText(place);
    return click(R.id.searchToolbarButton);
  }

  /**
   * This returns the dialog that the favourite button just showed.
   */
  private AlertDialog favorites() {
    click(R.id.favoriteToolbarButton);
    return ShadowAlertDialog.getLatestAlertDialog();
  }

  private Location gps() {
    return activity.getSystemService(LocationManager.class).getLastKnownLocation(GPS_PROVIDER);
  }

  @Test
  public void searchChoosesPlaceFound() {
    assertEquals("Paris (48.85, 2.35)", search("Paris", 48.85, 2.35));
  }

  @Test
  public void mapShowsChosenPlace() {
    search("Paris", 48.85, 2.35);
    click(R.id.mapToolbarButton);
    Intent intent = shadowOf(activity).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, intent.getAction());
    assertEquals("geo:48.85,2.35", intent.getDataString());
  }

  @Test
  public void favoritesLastAndPickBack() {
    search("Paris", 48.85, 2.35);
    favorites().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    // The new activity starts with no place chosen, but the favourites preferences persist, so
    // Paris is still the only item.
    activity = Robolectric.setupActivity(MainActivity.class);
    search("Rome", 41.9, 12.5);
    // Rome is current here, so picking item 0 must switch the choice back to Paris.
    shadowOf(favorites()).clickOnItem(0);
    assertEquals("Paris (48.85, 2.35)", status());
  }

  @Test
  public void startMocksChosenPlaceUntilStop() {
    search("Rome", 41.9, 12.5);
    assertEquals("Mocking Rome", click(R.id.startImageView));
    // These coordinates come from the shadow's last known location, which is set only through
    // setTestProviderLocation.
    assertEquals("41.9,12.5", gps().getLatitude() + "," + gps().getLongitude());
    assertEquals("Mock stopped", click(R.id.stopImageView));
    assertNull(gps());
  }

  @Test
  public void jobsSayWhatIsMissing() {
    assertEquals("Search or pick a place first", click(R.id.mapToolbarButton));
    assertNull(shadowOf(activity).getNextStartedActivity());
    // No address was staged, so the shadow geocoder finds nothing for this query.
    assertEquals("Not found: Atlantis", type("Atlantis"));
    assertEquals("Search or pick a place first", click(R.id.startImageView));
    assertNull(gps());
  }

  @Test
  public void olderPackageScreenStartsBound() {
    // The subclass in the older package must also get working click bindings.
    activity = Robolectric.setupActivity(example.com.fakelocation.MainActivity.class);
    assertEquals("Search or pick a place first", click(R.id.mapToolbarButton));
  }
}
