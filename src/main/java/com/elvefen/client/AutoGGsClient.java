package com.elvefen.client;

import java.util.Objects;
import java.util.regex.Pattern;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.message.v1.ClientReceiveMessageEvents;
import net.minecraft.class_310;
import net.minecraft.class_642;

/**
 * Client entrypoint.
 * Listens to chat messages and auto-sends "ggs" when you kill someone
 * or when you die.
 */
@Environment(EnvType.CLIENT)
public class AutoGGsClient implements ClientModInitializer {

	/**
	 * Zero lets the first match send at once, because the current time is far past any cooldown.
	 */
	private long lastGGTime = 0L;

	@Override
	public void onInitializeClient() {
		// The first use of INSTANCE reads autoggs.json (writing defaults when it is missing): do it at start.
		Objects.requireNonNull(AutoGGsConfig.INSTANCE);
		// Listen to both game + chat messages
		ClientReceiveMessageEvents.GAME.register((message, overlay) -> handleMessage(message.getString()));
		// Both system and player chat go through the same handler, so a player typing a matching
		// line can also trigger a send.
		ClientReceiveMessageEvents.CHAT.register((message, signedMessage, sender, params, timestamp) ->
				handleMessage(message.getString()));
	}

	private void handleMessage(String msg) {
		class_310 client = class_310.method_1551();
		// Without a player there is no name to compare and no connection to send on.
		if (client.field_1724 == null) return;

		// Only enabled on selected servers
		class_642 serverInfo = client.method_1558();
		// A null server entry (for example in singleplayer) stops processing before the allow-list
		// check.
		if (serverInfo == null) return;

		String currentServer = serverInfo.field_3761;
		if (!AutoGGsConfig.INSTANCE.isServerAllowed(currentServer)) return;

		String lower = msg.toLowerCase();
		// Names are lowercased so that the matching below is case-insensitive on both sides.
		String myName = client.field_1724.method_5477().getString().toLowerCase();

		// Detect any kill-type message
		boolean looksLikeKill =
				lower.contains("was slain by")
				|| lower.contains("was shot by")
				|| lower.contains("was killed by")
				|| lower.contains("was knocked into the void by")
				|| lower.contains("was smashed by")
				|| lower.contains("eliminated by");

		// Check if the killer was you
		boolean iGotTheKill =
				Pattern.compile(" by " + Pattern.quote(myName) + "\\b").matcher(lower).find()
				|| lower.endsWith(" " + myName);

		// Check if YOU died (common death messages)
		boolean iDied =
				lower.startsWith(myName + " was")
				|| lower.startsWith(myName + " fell")
				|| lower.startsWith(myName + " burned")
				|| lower.startsWith(myName + " died");

		// If this is a kill message AND you were the killer or the one who died -> send GG
		if (looksLikeKill && (iGotTheKill || iDied)) {
			long now = System.currentTimeMillis();
			// A message arriving within cooldownMs of the last send is dropped, not queued. With
			// 3000, messages at t=0 and t=2500 give one "ggs".
			if (now - lastGGTime >= AutoGGsConfig.INSTANCE.cooldownMs) {
				// The timestamp is updated only when a message is actually sent.
				lastGGTime = now;
				client.field_1724.field_3944.method_45729("ggs");
			}
		}
	}
}
