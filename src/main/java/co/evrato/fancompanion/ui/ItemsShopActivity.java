/*
 * Shows a shop where the player spends virtual currency on extra-life packs. onCreate reads the
 * balance, username, life count and avatar from lobbyHelper, sorts the packs from AppSettings and
 * hands them to ExtraLivePackAdapter. A tap on a pack's button goes from the ViewHolder through
 * the PurchaseListener interface to purchasePack, which calls lobbyHelper().exchangeCurrency. On
 * success the fields lives, livesChange and virtualCurrency are updated and every row is rebound.
 * Leaving with back returns livesChange to the caller as a result extra.
 */
package co.evrato.fancompanion.ui;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import co.evrato.fancompanion.R;
import co.evrato.fancompanion.lvis.AppSettings;
import co.evrato.fancompanion.ui.navigation.LobbyFragment;

import com.squareup.picasso.Picasso;

import java.text.NumberFormat;
import java.util.Collections;
import java.util.List;

import uk.co.evrato.enmasse.util.ResultCallback;

public class ItemsShopActivity extends BaseActivity {

    /**
     * Intent extra key under which onBackPressed reports the lives gained during this visit.
     */
    public static String EXTRA_LIVES_CHANGE = "EXTRA_LIVES_CHANGE";

    public String currencyName;
    /**
     * Local copy of the balance, lowered after each successful purchase. Rows decide from this
     * value whether a pack is affordable.
     */
    public int virtualCurrency;
    public TextView virtualCurrencyView;
    public FrameLayout loadingLayout;
    public TextView livesText;
    public ExtraLivePackAdapter packAdapter;

    /**
     * Sum of extra lives bought since the screen opened. It starts at 0 and only a purchase
     * success changes it.
     */
    public int livesChange = 0;
    public int lives;

    /**
     * Reads the currency name at construction, before onCreate, so formatCurrency can use it
     * during onCreate.
     */
    public ItemsShopActivity() {
        currencyName = AppSettings.getString("text_virtual_currency_name");
    }

    public void onBackClicked(View view) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Sets the result before super.onBackPressed finishes the activity. This runs on every
        // back, so the caller receives 0 when nothing was bought.
        setResult(LobbyFragment.RESULT_CODE_CURRENCY_EXCHANGED, new Intent().putExtra(EXTRA_LIVES_CHANGE, livesChange));

        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_items_shop);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        virtualCurrency = Integer.valueOf(lobbyHelper().getVirtualCurrency());

        virtualCurrencyView = this.<TextView>findViewById(R.id.vc_value);
        virtualCurrencyView.setText(formatCurrency(virtualCurrency));

        ((TextView)findViewById(R.id.username)).setText(lobbyHelper().getUsername());

        livesText = this.<TextView>findViewById(R.id.lives);
        lives = Integer.valueOf(lobbyHelper().getLifeCount());
        livesText.setText(String.valueOf(lives));

        ((TextView)findViewById(R.id.header)).setText(AppSettings.getString("text_virtual_currency_items_header"));

        loadingLayout = this.<FrameLayout>findViewById(R.id.loading_layout);

        ImageView avatarImage = findViewById(R.id.avatar_image);
        String avatarUrl = lobbyHelper().getAvatarUrl();
        if (!TextUtils.isEmpty(avatarUrl)) {
            Picasso.get().load(avatarUrl).into(avatarImage);
        }

        List<AppSettings.ExtraLivesPack> packs = AppSettings.getLivePacks();
        // Sorts in place by ExtraLivesPack's natural ordering, which fixes the row order shown in
        // the list.
        Collections.sort(packs);

        RecyclerView packsList = this.<RecyclerView>findViewById(R.id.vc_packs_list);
        packAdapter = new ExtraLivePackAdapter(packs);
        packsList.setAdapter(packAdapter);
    }

    public final String formatCurrency(int currency) {
        // Groups digits for the default locale, e.g. 12500 becomes "12,500" in an English locale,
        // then fills the vc_w_space string with that number and currencyName.
        String formattedCurrency = NumberFormat.getInstance().format(currency);

        return String.format(getResources().getString(R.string.vc_w_space), formattedCurrency, currencyName);
    }

    public final void showSuccessDialog(int lives, int currency) {
        // Passes the field this.lives first, which the success callback has already raised to the
        // new total, then the pack's lives and its price. The parameter lives shadows that field.
        final DialogFragment dialog = CurrencySuccessDialog.newInstance(this.lives, lives, currency);

        FragmentManager fragmentManager = getSupportFragmentManager();
        if (fragmentManager != null) {
            dialog.show(fragmentManager, "ExtraLifeDialog");
        }
    }

    /**
     * Binds packs to rows and also handles purchases, acting as the PurchaseListener each
     * ViewHolder calls.
     */
    public class ExtraLivePackAdapter extends RecyclerView.Adapter<ExtraLivePackAdapter.ViewHolder> implements PurchaseListener {
        public List<AppSettings.ExtraLivesPack> packs;

        /**
         * Shared by every row, so only one purchase can run at a time, and a tap while it is false
         * does nothing.
         */
        public boolean ready = true;

        public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            public OnDemandButton button;
            public ImageView check;

            public TextView title;
            public TextView vcValue;
            public TextView caption;
            public TextView info2;

            public TextView needQp;
            public TextView lives;
            public CircularProgressBar bar;

            public PurchaseListener purchaseListener;

            public ViewHolder(@NonNull View itemView, PurchaseListener purchaseListener) {
                super(itemView);

                this.purchaseListener = purchaseListener;

                button = itemView.findViewById(R.id.vc_btn);
                button.disableOnTouchListener();
                button.setOnClickListener(this);
                check = itemView.<ImageView>findViewById(R.id.check);
                needQp = itemView.<TextView>findViewById(R.id.vc_need_value);

                title = itemView.<TextView>findViewById(R.id.vc_title);
                vcValue = itemView.<TextView>findViewById(R.id.vc_value);
                caption = itemView.<TextView>findViewById(R.id.vc_info);
                info2 = itemView.<TextView>findViewById(R.id.vc_info2);
                needQp = itemView.<TextView>findViewById(R.id.vc_need_value);

                bar = itemView.<CircularProgressBar>findViewById(R.id.circularProgressBar);

                lives = itemView.<TextView>findViewById(R.id.vc_lives_count);
            }

            @Override
            public void onClick(View view) {
                // Clears ready and shows the loading overlay before starting the purchase. The
                // success and failure callbacks set ready back.
                if (ready) {
                    ready = false;
                    loadingLayout.setVisibility(View.VISIBLE);
                    purchaseListener.purchasePack(getAdapterPosition());
                }
            }

        }

        public ExtraLivePackAdapter(List<AppSettings.ExtraLivesPack> packs) {
            this.packs = packs;
            // Stable ids from getItemId let notifyDataSetChanged match existing rows to the same
            // packs.
            setHasStableIds(true);
        }

        public final AppSettings.ExtraLivesPack getItem(int position) {
            return this.packs.get(position);
        }

        @Override
        public int getItemCount() {
            return packs.size();
        }

        @Override
        public long getItemId(int position) {
            AppSettings.ExtraLivesPack pack = getItem(position);

            // Derives the id from the hashCode of the pack_id string, so the id follows the pack
            // whatever its position.
            return pack.pack_id.hashCode();
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.shop_item, parent, false);

            return new ViewHolder(itemView, this);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // An empty or null list leaves the row unbound.
            if (packs == null || packs.size() <= 0) return;

            AppSettings.ExtraLivesPack pack = packs.get(position);

            if (pack != null) {
                // A pack that costs exactly the balance counts as affordable, e.g. 500 credits
                // against a balance of 500.
                boolean canBuy = pack.credits <= virtualCurrency;
                String vc = NumberFormat.getInstance().format(pack.credits);
                String vcCurrencyName = AppSettings.getString("text_virtual_currency_name");

                holder.vcValue.setText(String.format(getResources().getString(R.string.vc_w_space), vc, vcCurrencyName));

                // Balance minus price as text, e.g. 800 minus 500 gives "300" and 300 minus 500
                // gives "-200". Only the unaffordable branch shows it as a missing amount.
                String needValue = String.valueOf(virtualCurrency - pack.credits);

                if (canBuy) {
                    holder.needQp.setVisibility(View.GONE);
                    holder.check.setVisibility(View.VISIBLE);
                    holder.button.setVisibility(View.VISIBLE);
                    holder.info2.setVisibility(View.GONE);
                } else {
                    holder.info2.setVisibility(View.VISIBLE);
                    holder.button.setVisibility(View.GONE);
                    holder.needQp.setVisibility(View.VISIBLE);

                    String notPossibleTemplate = AppSettings.getString("text_virtual_currency_items_purchase_not_possible");
                    String currencyName = AppSettings.getString("text_virtual_currency_name");

                    // The balance difference is negative here; drop the minus sign for the message
                    String missingValue = String.format("%s %s", needValue.substring(1), currencyName);

                    // The first %s of notPossibleTemplate receives the missing amount and the currency name,
                    // e.g. "200 " followed by the name.
                    holder.info2.setText(String.format(notPossibleTemplate, missingValue));
                    holder.check.setVisibility(View.GONE);
                }

                holder.title.setText(pack.title);
                holder.caption.setText(pack.caption);
                holder.lives.setText(pack.extra_lives);

                // needQp gets the raw difference in the vc_w_space format, but it is visible only
                // for unaffordable packs.
                holder.needQp.setText(String.format(getResources().getString(R.string.vc_w_space), needValue, vcCurrencyName));

                // The progress bar takes the balance straight from lobbyHelper rather than from
                // the local virtualCurrency field.
                holder.bar.showBalance(lobbyHelper().getVirtualCurrency(), pack.credits);

                holder.button.setText(AppSettings.getString("text_virtual_currency_items_purchase_button"));
            }
        }

        @Override
        public void purchasePack(final int position) {
            final AppSettings.ExtraLivesPack pack = getItem(position);

            // Checks the price again against lobbyHelper's current balance, not the local field,
            // before asking for the exchange.
            int currentBalance = Integer.valueOf(lobbyHelper().getVirtualCurrency());

            if (currentBalance >= pack.credits) {
                lobbyHelper().exchangeCurrency(pack.pack_id, new ResultCallback() {
                    @Override
                    public void onSuccess(Object result) {
                        // State and view updates happen inside runOnUiThread, so they run on the
                        // main thread whichever thread delivers the callback.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ready = true;
                                // Example: with 3 lives and a pack of 2 lives for 500 credits,
                                // livesChange grows by 2, lives becomes 5, virtualCurrency drops
                                // by 500, and the dialog receives 5, 2 and 500.
                                Integer livesAmount = Integer.valueOf(pack.extra_lives);
                                livesChange += livesAmount;
                                lives = lives + livesAmount;
                                Integer credit = pack.credits;
                                virtualCurrency -= credit;
                                showSuccessDialog(livesAmount, credit);
                                loadingLayout.setVisibility(View.GONE);
                                livesText.setText(String.valueOf(lives));
                                virtualCurrencyView.setText(formatCurrency(virtualCurrency));
                                // Rebinding every row against the lowered balance switches packs
                                // that are no longer affordable to the not-possible state.
                                packAdapter.notifyDataSetChanged();
                            }
                        });
                    }

                    @Override
                    public void onFailure(final String reason) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // A failed exchange leaves lives, livesChange and virtualCurrency
                                // unchanged and shows the reason in a long toast.
                                ready = true;
                                loadingLayout.setVisibility(View.GONE);
                                Toast.makeText(ItemsShopActivity.this, reason, Toast.LENGTH_LONG).show();
                            }
                        });
                    }
                });
            } else {
                // Without enough balance no exchange is requested, and only this row is rebound.
                notifyItemChanged(position);
            }
        }
    }

    /**
     * Lets a ViewHolder report a tapped position without referring to the adapter class. The
     * adapter passes itself as the listener.
     */
    public interface PurchaseListener {
        void purchasePack(int position);
    }
}
