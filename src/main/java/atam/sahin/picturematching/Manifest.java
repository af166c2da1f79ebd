/*
 * Holds the app's C2D_MESSAGE permission name as a constant.
 */
package atam.sahin.picturematching;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.example.picturematchingzombies.permission.C2D_MESSAGE";
    }
}
