// Stand-in for Minecraft's TextRenderer, which no registry here serves.
package net.minecraft;

public class class_327 {
}
