/*
 * Lets a screen be asked to reload its data.
 */
package br.com.evlebex.leaguesbr;

public interface Refreashable {

	public void shouldRefresh();

}
