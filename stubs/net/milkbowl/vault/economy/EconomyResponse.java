package net.milkbowl.vault.economy;

/* Stand-in for Vault's EconomyResponse: the answer to a withdrawal, which the plugin doesn't read */
public class EconomyResponse {
}
