/**
 * Declares the module, which depends on the Spigot API and java.base.
 */
module DaysGone {
	requires spigot.api;
	requires java.base;
}
