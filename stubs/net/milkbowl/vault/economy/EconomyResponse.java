/* Stand-in for Vault's EconomyResponse: the answer to a withdrawal, which the plugin doesn't read */
package net.milkbowl.vault.economy;

public class EconomyResponse {
}
