// Stand-in for the TopOn (AnyThink) download confirm info; the stand-in never asks for a download.
package com.anythink.core.api;

public class ATNetworkConfirmInfo {
}
