package br.com.evlebex.leaguesbr.push;

/**
 * Created by MainActivity beside the push set-up. It holds nothing: the app shows its alerts
 * through Utility.
 */
public class AlertDialogManager {
}
