/*
 * Holds a building type number fixed at construction and an IvBeenDone flag starting false.
 */
package com.jalvofen.dropthebomb.android;

public class BuildingRandomTest {
	int WhichBuildingType;
	boolean IvBeenDone=false;
	
	
	
	public BuildingRandomTest(int WhichBuildingType) {
		this.WhichBuildingType = WhichBuildingType;


	}

	public int WhichBuilding() {
		return WhichBuildingType;
	}


}
