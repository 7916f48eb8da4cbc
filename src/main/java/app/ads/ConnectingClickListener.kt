/*
 * Handles taps on the connecting screen's buttons and decides what the ConnectingActivity does
 * next: open the server list, show a rewarded interstitial or interstitial ad, or send a broadcast
 * and finish. The decision reads flags from ConnectionState and its FeatureFlagKey entries, plus
 * ad objects and state fields held on the activity, and it writes the activity's buttonClicked
 * flag. When ads load by VPN, an active network is checked first, and nothing further happens if
 * none is found. Ads take priority over the broadcast, with the rewarded interstitial tried before
 * the plain interstitial.
 */
package app.ads

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import logging.ErrorLogger
import databinding.DialogExitBinding
import actions.DialogActionListener
import com.selrabex.jimbo2023.app.ui.ConnectingActivity
import com.selrabex.jimbo2023.app.ui.servers.ServerActivity
import com.nicvpn.vpnable.R
import prefs.ConnectionState
import prefs.ConnectionState.FeatureFlagKey

/**
 * action selects the branch: 0 means the main continue button, and every other value is treated as
 * an exit request.
 */
class ConnectingClickListener(val activity: ConnectingActivity, val action: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            // Connecting screen button: open the server list or continue with the ad / connected flow
            0 -> {
                // Set before any branching, so the activity sees the tap even when the method ends
                // without acting, for example with no network.
                activity.buttonClicked = true

                // openServerList takes precedence over all ad logic. The activity is finished
                // before the server list starts, so going back does not return to this screen.
                if (activity.openServerList) {
                    activity.finish()
                    val serverIntent = Intent(activity, ServerActivity::class.java)
                    activity.startActivity(serverIntent)
                } else if (ConnectionState.isLoadAdsByVpn()) {
                    // A network counts as available only when one is active and has a cellular,
                    // Wi-Fi or VPN transport. Any other transport leaves the flag false.
                    val connectivityManager = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    val network = connectivityManager.activeNetwork

                    var isNetworkAvailable = false
                    if (network != null) {
                        try {
                            val capabilities = connectivityManager.getNetworkCapabilities(network)

                            // If getNetworkCapabilities returns null, the !! throws and the catch
                            // below keeps isNetworkAvailable false, so a network with unknown
                            // capabilities is treated as absent.
                            if (capabilities!!.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)
                            ) {
                                isNetworkAvailable = true
                            }
                        } catch (e: Exception) {
                            isNetworkAvailable = false
                        }
                    }

                    if (isNetworkAvailable) {
                        // When already connected, the method returns with no ad and no broadcast,
                        // and the activity stays open.
                        if (ConnectionState.isConnected()) {
                            return
                        }

                        // An ad is shown only when its flag is on, its ad unit id is non-null and
                        // the activity holds a loaded ad object. All three must hold, and the
                        // rewarded ad is checked first.
                        if (ConnectionState.isRewardedInterstitialConnectActive() &&
                            ConnectionState.getRewardedInterstitialConnectAdUnit() != null &&
                            activity.rewardedInterstitialAd != null) {

                            activity.showRewardedInterstitialAd()
                            return

                        } else if (ConnectionState.isInterstitialConnectActive() &&
                            ConnectionState.getInterstitialConnectAdUnit() != null &&
                            activity.interstitialAd != null) {

                            activity.showInterstitialAd()
                            return
                        } else {

                            // With no ad ready, this broadcast tells its receivers to switch to
                            // the connected state, and then the screen closes.
                            val intent = Intent("nicvpnchangeUiStateToConnectedBroadCastIntentFilter")
                            activity.sendBroadcast(intent)

                            activity.finish()

                            return
                        }
                    }
                } else if (!ConnectionState.isLoadAdsByVpn()) {
                    activity.buttonClicked = true

                    // Without VPN ad loading, there is no network check and no connected check,
                    // and the same ad priority applies directly.
                    if (ConnectionState.isRewardedInterstitialConnectActive() &&
                        ConnectionState.getRewardedInterstitialConnectAdUnit() != null &&
                        activity.rewardedInterstitialAd != null) {

                        activity.showRewardedInterstitialAd()
                        return

                    } else if (ConnectionState.isInterstitialConnectActive() &&
                        ConnectionState.getInterstitialConnectAdUnit() != null &&
                        activity.interstitialAd != null) {

                        // Unlike the VPN path, this branch updates the button and status text and
                        // finishes the activity, and only then asks it to show the ad.
                        activity.binding!!.btnContinue.visibility = View.GONE
                        activity.binding!!.tvStatus.text = "Connected !"
                        activity.finish()
                        activity.showInterstitialAd()
                        return
                    } else {

                        // With no ad ready, this path sends a different broadcast action than the
                        // VPN path does, then closes the screen.
                        val intent = Intent("nicvpnconnectV2rayBroadCastIntentFilter")
                        activity.sendBroadcast(intent)

                        activity.finish()

                        return
                    }
                }
            }

            // Exit handling: ask before leaving while connecting, otherwise continue to the connected flow
            else -> {
                // Until the connection is done, leaving needs confirmation through a dialog.
                // Building the dialog is wrapped in a try, so a failure is logged instead of
                // propagating out of the click.
                if (!activity.connectionDone) {
                    try {
                        val dialog = Dialog(activity)

                        val window = dialog.window
                        // Dims the screen behind the dialog to 40 percent, and the transparent
                        // window background lets the layout's own frame show.
                        window?.setDimAmount(0.4f)

                        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

                        val binding = DialogExitBinding.inflate(dialog.layoutInflater)

                        binding.message.text = activity.getString(R.string.txt_exit_dialog_connecting)

                        // The cancel and exit buttons get listeners with codes 0 and 2, and those
                        // listener classes interpret the codes.
                        binding.cancelButton.setOnClickListener(DismissClickListener(dialog, 0))

                        binding.exitButton.setOnClickListener(
                            DialogActionListener(dialog, activity, 2)
                        )
                        // The frame takes 90 percent of the screen width. For example, a 1080 px
                        // wide screen gives (1080 * 0.9).toInt() = 972 px.
                        val width = (activity.resources.displayMetrics.widthPixels * 0.9).toInt()

                        dialog.setContentView(binding.root)
                        val layoutParams = binding.llDialogFrame.layoutParams
                        layoutParams.width = width
                        // Assigning the params back through the setter makes the view request a
                        // new layout with the new width.
                        binding.llDialogFrame.layoutParams = layoutParams

                        // A back press can close the dialog without either button being chosen.
                        dialog.setCancelable(true)
                        dialog.show()
                    } catch (exp: Exception) {
                        // Failures are logged under the activity's tag with the label
                        // showExitDialog.
                        ErrorLogger.logError(activity.tag, "showExitDialog", exp, "")
                    }
                } else {
                    // Once the connection is done, exit behaves like continue, but it reads the
                    // flags through FeatureFlagKey directly rather than through the
                    // ConnectionState helpers.
                    activity.buttonClicked = true

                    if (FeatureFlagKey.LOAD_ADS_BY_VPN.getBoolean()) {

                        val connectivityManager =
                            activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                        val network = connectivityManager.activeNetwork

                        var isNetworkAvailable = false
                        if (network != null) {
                            try {
                                val capabilities = connectivityManager.getNetworkCapabilities(network)

                                if (capabilities!!.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)
                                ) {
                                    isNetworkAvailable = true
                                }
                            } catch (e: Exception) {
                                isNetworkAvailable = false
                            }
                        }

                        if (isNetworkAvailable) {
                            // A true CONNECTION_STATUS returns here, at the same point where the
                            // continue path checks isConnected.
                            if (FeatureFlagKey.CONNECTION_STATUS.getBoolean()) {
                                return
                            }

                            if (FeatureFlagKey.REW_INT_CON_ACTIVE.getBoolean() &&
                                FeatureFlagKey.REWARD_INTERSTITIAL_CONNECT_AD_UNIT.getString() != null &&
                                activity.rewardedInterstitialAd != null) {

                                activity.showRewardedInterstitialAd()
                                return

                            } else if (FeatureFlagKey.INT_CON_ACTIVE.getBoolean() &&
                                FeatureFlagKey.INTERSTITIAL_CONNECT_AD_UNIT.getString() != null &&
                                activity.interstitialAd != null) {

                                activity.showInterstitialAd()
                                return
                            } else {

                                val intent = Intent("nicvpnchangeUiStateToConnectedBroadCastIntentFilter")
                                activity.sendBroadcast(intent)

                                activity.finish()

                                return
                            }
                        }
                    } else if (!ConnectionState.FeatureFlagKey.LOAD_ADS_BY_VPN.getBoolean()) {
                        // INVISIBLE keeps the button's space in the layout, whereas the continue
                        // path uses GONE. No ad is tried here before the broadcast and finish.
                        activity.binding!!.btnContinue.visibility = View.INVISIBLE
                        activity.binding!!.tvStatus.text = "Connected"
                        val intent = Intent("nicvpnconnectV2rayBroadCastIntentFilter")
                        activity.sendBroadcast(intent)

                        activity.finish()
                    }
                }
            }
        }
    }
}
