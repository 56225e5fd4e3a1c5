package example.com.fakelocation;

/** The main screen under its older package, bound through this package's MainActivity_ViewBinding. */
public class MainActivity extends com.bellevex.locationtin.MainActivity {
}
