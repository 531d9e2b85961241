// Stand-in for the mediation SDK's API.
package com.unity3d.mediation.errors;

public enum AdapterLoadError { ADAPTER_PARAM_FAILURE, INITIALIZATION_FAILURE, AD_NETWORK_ERROR }
