/*
 * Lists teams from a Cursor, showing NOMECURTO, CIDADE, ANOFUNDACAO and the image from
 * Utility.getEscudo, with two buttons that open the standings fragment for that team. bindView
 * stores the row's _id and NOMECURTO as tags on each button, and the click listeners read them
 * back from the clicked view. A click therefore uses the values of the row it was bound to, even
 * after the cursor has moved on. Both actions run only when PremiumManager reports historico or
 * premium; otherwise an error message naming the team is shown.
 */
package br.com.evlebex.leaguesbr.adapters;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.widget.CursorAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import br.com.evlebex.leaguesbr.ClassificacaoFragment;
import br.com.evlebex.leaguesbr.MainActivity;
import br.com.evlebex.leaguesbr.PremiumManager;
import br.com.evlebex.leaguesbr.R;
import br.com.evlebex.leaguesbr.Utility;

public class TimesCursorAdapter extends CursorAdapter {

    Context context;

    public TimesCursorAdapter(Context context, Cursor c, boolean autoRequery) {
        super(context, c, autoRequery);
        this.context = context;
    }

    @Override
    public void bindView(View view, Context ctx, Cursor cursor) {
        TextView nomeTime = (TextView)view.findViewById(R.id.timesNome);
        TextView cidade = (TextView)view.findViewById(R.id.timesCidade);
        TextView anoFundacao = (TextView)view.findViewById(R.id.timesAnoFundacao);
        ImageView escudo = (ImageView)view.findViewById(R.id.timesEscudo);
        Button btnClassificacao = (Button)view.findViewById(R.id.timesClassificacao);
        Button btnTabela = (Button)view.findViewById(R.id.timesTabela);

        nomeTime.setText(cursor.getString(cursor.getColumnIndex("NOMECURTO")));
        cidade.setText(cursor.getString(cursor.getColumnIndex("CIDADE")));
        anoFundacao.setText(cursor.getString(cursor.getColumnIndex("ANOFUNDACAO")));

        // Same rule as the game list: a positive id is a drawable, and anything else clears the
        // image so a reused row shows none.
        int intEscudo = Utility.getEscudo(cursor.getString(cursor.getColumnIndex("APELIDO")));
        if (intEscudo > 0)
            escudo.setImageDrawable(context.getResources().getDrawable(intEscudo));
        else
            escudo.setImageDrawable(null);

        // Keyed tags take resource ids as keys, hence the R.string ids. Both buttons store the id
        // as a Long, which the (long) casts in the listeners rely on.
        btnClassificacao.setTag(R.string.timeID, Long.valueOf(cursor.getString(cursor.getColumnIndex("_id"))));
        btnTabela.setTag(R.string.timeID, cursor.getLong(cursor.getColumnIndex("_id")));
        // The temporadaNome key holds the NOMECURTO value, which is passed on as TEMPORADA_NOME
        // and used in the error text.
        btnClassificacao.setTag(R.string.temporadaNome, cursor.getString(cursor.getColumnIndex("NOMECURTO")));
        btnTabela.setTag(R.string.temporadaNome, cursor.getString(cursor.getColumnIndex("NOMECURTO")));

        // Each time a reused row is bound, a new listener replaces the previous one.
        btnClassificacao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Either purchase is enough; with neither, no fragment is loaded.
                if (PremiumManager.hasHistorico(context) || PremiumManager.hasPremium(context)) {
                    Bundle bundle = new Bundle();
                    // Both buttons open the standings screen and differ only in MODE.
                    bundle.putInt("MODE", ClassificacaoFragment.MODE_TYPE_TIMES);
                    bundle.putLong("TIME_ID", (long) v.getTag(R.string.timeID));
                    bundle.putString("TEMPORADA_NOME", (String) v.getTag(R.string.temporadaNome));
                    // Navigation goes through the static MainActivity.mainActivityReference, so
                    // that reference must be set before a button is clicked.
                    MainActivity.mainActivityReference.carregarFragment(MainActivity.FRAGMENT_CLASSIFICACAO, bundle);
                } else {
                    Utility.showErrorMessage(context, "Para acessar o histórico do " + v.getTag(R.string.temporadaNome) + " você precisa adquirir o histórico na seção Premium.");
                }
            }
        });

        btnTabela.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PremiumManager.hasHistorico(context) || PremiumManager.hasPremium(context)) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("MODE", ClassificacaoFragment.MODE_TYPE_TIMES_2);
                    bundle.putLong("TIME_ID", (long) v.getTag(R.string.timeID));
                    bundle.putString("TEMPORADA_NOME", (String) v.getTag(R.string.temporadaNome));
                    MainActivity.mainActivityReference.carregarFragment(MainActivity.FRAGMENT_CLASSIFICACAO, bundle);
                } else {
                    Utility.showErrorMessage(context, "Para acessar o histórico de confrontos do " + v.getTag(R.string.temporadaNome) + " você precisa adquirir o histórico na seção Premium.");
                }
            }
        });

    }

    @Override
    public View newView(Context ctx, Cursor cursor, ViewGroup parent) {
        // As in the game list, inflates without attaching and fills the row at once.
        View v = LayoutInflater.from(context).inflate(R.layout.listviewitem_times, parent, false);
        bindView(v, context, cursor);
        return v;
    }
}
