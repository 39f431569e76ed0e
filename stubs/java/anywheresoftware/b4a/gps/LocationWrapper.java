package anywheresoftware.b4a.gps;

import android.location.Location;

import anywheresoftware.b4a.AbsObjectWrapper;

/** Stand-in for B4A's LocationWrapper: a position on the earth. */
public class LocationWrapper extends AbsObjectWrapper<Location> {
    public void Initialize() {
        setObject(new Location(""));
    }

    public void Initialize2(String latitude, String longitude) {
        Initialize();
        // Only decimal degrees parse here; B4A also accepts DDD:MM.MMMMM and DDD:MM:SS.SSSSS.
        getObject().setLatitude(Double.parseDouble(latitude));
        getObject().setLongitude(Double.parseDouble(longitude));
    }

    public double getLatitude() {
        return getObject().getLatitude();
    }

    public double getLongitude() {
        return getObject().getLongitude();
    }

    /** In metres. */
    public float DistanceTo(Location other) {
        return getObject().distanceTo(other);
    }
}
