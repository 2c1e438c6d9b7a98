/*
 * Lists the in-app products and starts a purchase when a row is tapped. onCreate takes a fresh
 * billing helper from MainActivity.startInApp and builds the purchase listener, and onDestroy
 * disposes the helper through stopInApp. On success, the listener stores the bought SKU's flag
 * through PremiumManager and hides ads for premium or ad removal. Rows 0, 1 and 2 map to
 * remove_propaganda, historico and premium; a tap is refused with a message when that flag, or the
 * premium flag that covers it, is already stored.
 */
package br.com.evlebex.leaguesbr;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import br.com.evlebex.leaguesbr.adapters.PremiumAdapter;

import com.example.android.trivialdrivesample.util.IabHelper;
import com.example.android.trivialdrivesample.util.IabResult;
import com.example.android.trivialdrivesample.util.Purchase;

public class PremiumFragment extends Fragment implements AdapterView.OnItemClickListener  {

	/**
	 * SKU names matched case-insensitively against the purchase result; they are the same strings
	 * MainActivity looks for in the inventory.
	 */
	public static final String SKU_PREMIUM = "premium";
    public static final String SKU_REMOVE_PROPAGANDA = "remove_propaganda";
    public static final String SKU_HISTORICO = "historico";
	
	ListView listaPremium;
	
	IabHelper mHelper;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// This is the same helper instance that MainActivity passes purchase results to in
		// onActivityResult.
		mHelper = MainActivity.mainActivityReference.startInApp();
		
		mPurchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener() {
		   public void onIabPurchaseFinished(IabResult result, Purchase info) {
			   // On failure nothing is stored, so the row can be tried again.
			   if (result.isFailure()) {
				   Utility.showErrorMessage(getActivity(), "Não foi possivel efetuar a compra!");
			     return;
			   }      
			   else {
				   
					if(info.getSku().equalsIgnoreCase(SKU_PREMIUM)){
						PremiumManager.setPremium(getActivity(), true);
						MainActivity.mainActivityReference.removeAds();//Remover propaganda
					}
					
					if(info.getSku().equalsIgnoreCase(SKU_HISTORICO)){
						PremiumManager.setHistorico(getActivity(), true);
					}
					
					if(info.getSku().equalsIgnoreCase(SKU_REMOVE_PROPAGANDA)){
						PremiumManager.setRemovePropaganda(getActivity(), true);
						MainActivity.mainActivityReference.removeAds();//Remover propaganda
					}
			   }
			}
		};
	}
	
	@Override
	public void onDestroy() {			
		super.onDestroy();
		// Ends the billing session started in onCreate and leaves MainActivity's helper field
		// null.
		MainActivity.mainActivityReference.stopInApp();

	}

	IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.fragment_premium, container, false);
		
		// The title bar belongs to MainActivity. The refresh area is hidden because this list has
		// nothing to reload.
		MainActivity.mainActivityReference.setTituloText("Premium");
		MainActivity.mainActivityReference.canRefresh(false);
		
		initializeItems(layout);
		updateDados();
		
		return layout;
	}
	
	private void initializeItems(LinearLayout layout){
		listaPremium = (ListView) layout.findViewById(R.id.premiumLista);
		listaPremium.setOnItemClickListener(this);
	}
	
	private void updateDados(){
		listaPremium.setAdapter(new PremiumAdapter(getActivity()));
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Positions follow the row order of PremiumAdapter, and each row uses its own request
		// code. Premium covers the other two products, so a user with only the premium flag is
		// refused rows 0 and 1 as well.
		if(position == 0){
			if(!(PremiumManager.hasRemovePropaganda(getActivity())) && !(PremiumManager.hasPremium(getActivity()))){
				mHelper.launchPurchaseFlow(getActivity(), "remove_propaganda", 10051, 
						mPurchaseFinishedListener, "bGoa+V7g/yqDXvKRqq+JTFn4uQZbPiQJo4pf9RzJ");
			}else{
				Utility.showErrorMessage(getActivity(), "Você já efetuou a compra deste item, não é nescessário comprá-lo novamente :)");
			}
		}else if(position == 1){
			if(!(PremiumManager.hasHistorico(getActivity())) && !(PremiumManager.hasPremium(getActivity()))){
				mHelper.launchPurchaseFlow(getActivity(), "historico", 10055, 
						mPurchaseFinishedListener, "bGoa+V7g/yqDXvKRqsd2JTFn4uQZbPiQJo4pf9RzJ");
			}else{
				Utility.showErrorMessage(getActivity(), "Você já efetuou a compra deste item, não é nescessário comprá-lo novamente :)");
			}
		}else if(position == 2){
			if(!(PremiumManager.hasPremium(getActivity()))){
				mHelper.launchPurchaseFlow(getActivity(), "premium", 10058, 
						mPurchaseFinishedListener, "bGoa+V7g/yqDXvKRqq+Jasn4uQZbPiQJo4pf9RzJ");
			}else{
				Utility.showErrorMessage(getActivity(), "Você já efetuou a compra deste item, não é nescessário comprá-lo novamente :)");
			}
		}
	}
	
}
