/*
 * Exposes one permission name as a compile-time string constant.
 */
package vegas.pocket.poker.texas;

public final class Manifest {
    public static final class permission {
        public static final String texas = "getui.permission.GetuiService.vegas.pocket.poker.texas";
    }

}
