/*
 * Holds the app's custom C2D_MESSAGE permission name as a constant.
 */
package br.com.evlebex.leaguesbr;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="br.com.evlebex.leaguesbr.permission.C2D_MESSAGE";
    }
}
