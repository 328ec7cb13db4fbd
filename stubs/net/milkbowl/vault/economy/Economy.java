/* Stand-in for Vault's Economy: the balances of players by name */
package net.milkbowl.vault.economy;

public interface Economy {
	double getBalance(String playerName);

	EconomyResponse withdrawPlayer(String playerName, double amount);
}
