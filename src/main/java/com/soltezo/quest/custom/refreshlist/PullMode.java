package com.soltezo.quest.custom.refreshlist;

/**
 * Which ends of a pull-to-refresh view may be pulled (the ptrMode attribute values).
 */
public enum PullMode {
	DISABLED(0x0), PULL_FROM_START(0x1), PULL_FROM_END(0x2), BOTH(0x3), MANUAL_REFRESH_ONLY(0x4);

	private final int value;

	PullMode(int value) {
		this.value = value;
	}

	static PullMode fromInt(int value) {
		for (PullMode mode : values()) {
			if (mode.value == value) {
				return mode;
			}
		}
		return PULL_FROM_START;
	}

	public boolean permitsPullFromStart() {
		return this == PULL_FROM_START || this == BOTH;
	}

	public boolean permitsPullFromEnd() {
		return this == PULL_FROM_END || this == BOTH;
	}

	boolean permitsPullToRefresh() {
		return this != DISABLED && this != MANUAL_REFRESH_ONLY;
	}
}
