/*
 * Application subclass that passes itself to StackManager when the process starts. It also keeps
 * app-wide shared state in public static fields: a refresh string, two area strings, the current
 * ProducInfo and CategoryInfo, and flat, two-level and three-level string lists that start empty.
 */
package com.jalrolia.management;

import android.app.Application;

import com.jalrolia.management.model.CategoryInfo;
import com.jalrolia.management.model.ProducInfo;
import com.jalrolia.management.utils.StackManager;

import java.util.ArrayList;

public class App extends Application {
	public static String refresh="";
	public static String area;
	public static String area1;
	public static ProducInfo Productbody ;
	public static CategoryInfo categorybody ;
	public static ArrayList<String> options1Items = new ArrayList<>();
	public static ArrayList<String> category = new ArrayList<>();
	public static ArrayList<String> product = new ArrayList<>();
	public static ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
	public static ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
	@Override
	public void onCreate() {
		super.onCreate();
		// Application.onCreate runs before any activity is created, so StackManager receives the
		// application context first.
		StackManager.initStackManager(this);
	}
}
