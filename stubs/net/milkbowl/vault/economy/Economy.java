package net.milkbowl.vault.economy;

/* Stand-in for Vault's Economy: the balances of players by name */
public interface Economy {
	double getBalance(String playerName);

	EconomyResponse withdrawPlayer(String playerName, double amount);
}
