/*
 * Lists games from a Cursor, one row per game, with a date header shown only above the first game
 * of each calendar day. The constructor walks the whole cursor once and records in quebrasSecao
 * each position whose formatted DATAHORA date differs from the previous row's. bindView then fills
 * a reused row from the current cursor row and shows the header only when that position was
 * recorded. Dates use the device's default locale and time zone, so day boundaries and weekday
 * names follow the device settings.
 */
package br.com.evlebex.leaguesbr.adapters;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.support.v4.widget.CursorAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import br.com.evlebex.leaguesbr.R;
import br.com.evlebex.leaguesbr.Utility;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

public class TabelaCursorAdapter extends CursorAdapter {

    Context context;
    SimpleDateFormat dataFormat = new SimpleDateFormat("dd/MM/yyyy");
    SimpleDateFormat diaFormat = new SimpleDateFormat("EEEE");
    SimpleDateFormat horaFormat = new SimpleDateFormat("HH:mm");
    /**
     * Keys are the cursor positions that start a new date; the value repeats the key, and only
     * containsKey is consulted. It is filled only in the constructor, so it describes the cursor
     * passed there.
     */
    HashMap<Integer, Integer> quebrasSecao = new HashMap<>();

    public TabelaCursorAdapter(Context context, Cursor c, boolean autoRequery) {
        super(context, c, autoRequery);
        this.context = context;

        //Marca a primeira posição de cada data para exibir o cabeçalho
        String valorAnterior = "";
        // Rows of one date must be adjacent, because each row is compared only with the row before
        // it: dates 01/05, 02/05, 01/05 would mark positions 0, 1 and 2.
        c.moveToFirst();
        while (!c.isAfterLast()) {
            // DATAHORA is read as seconds and multiplied by 1000 for Date, so 1500000000 becomes
            // 1500000000000 ms.
            String valorAtual = dataFormat.format(new Date(c.getLong(c.getColumnIndex("DATAHORA")) * 1000L));
            if (!valorAtual.equals(valorAnterior)) {
                quebrasSecao.put(c.getPosition(), c.getPosition());
                valorAnterior = valorAtual;
            }
            c.moveToNext();
        }
    }

    @Override
    public void bindView(View view, Context ctx, Cursor cursor) {

        LinearLayout layoutHeader = (LinearLayout)view.findViewById(R.id.menuHeader);
        TextView txtData = (TextView) view.findViewById(R.id.tabelaHeaderData);
        TextView txtHorario = (TextView) view.findViewById(R.id.tabelahorario);
        TextView txtGolsMandante = (TextView) view.findViewById(R.id.tabelaGolsMandante);
        TextView txtGolsVisitante = (TextView) view.findViewById(R.id.tabelaGolsVisitante);
        TextView txtLocal = (TextView) view.findViewById(R.id.tabelalocal);

        ImageView escudoMandante = (ImageView) view.findViewById(R.id.tabelaEscudoMandante1);
        ImageView escudoVisitante = (ImageView) view.findViewById(R.id.tabelaEscudoVisitante);
        TextView txtNomeMandante = (TextView) view.findViewById(R.id.tabelaNomeMandante);
        TextView txtNomeVisitante = (TextView) view.findViewById(R.id.tabelaNomeVisitante);

        txtLocal.setText(cursor.getString(cursor.getColumnIndex("LOCALDOJOGO")));
        txtGolsMandante.setText(cursor.getString(cursor.getColumnIndex("GOLSMANDANTE")));
        txtGolsVisitante.setText(cursor.getString(cursor.getColumnIndex("GOLSVISITANTE")));
        txtNomeMandante.setText(cursor.getString(cursor.getColumnIndex("MANDANTE_NOME")));
        txtNomeVisitante.setText(cursor.getString(cursor.getColumnIndex("VISITANTE_NOME")));

        String dia = diaFormat.format(new Date(cursor.getLong(cursor.getColumnIndex("DATAHORA")) * 1000L));
        // Capitalizes only the first letter of the weekday, so "sábado" becomes "Sábado".
        dia = dia.substring(0, 1).toUpperCase() + dia.substring(1);
        txtData.setText(dataFormat.format(new Date(cursor.getLong(cursor.getColumnIndex("DATAHORA")) * 1000L)) + " - " + dia);
        txtHorario.setText(horaFormat.format(new Date(cursor.getLong(cursor.getColumnIndex("DATAHORA")) * 1000L)));

        int intEscudo = Utility.getEscudo(cursor.getString(cursor.getColumnIndex("MANDANTE_APELIDO")));
        // A positive result is used as a drawable resource id; otherwise the image is cleared so a
        // reused row does not keep the previous team's image.
        if (intEscudo > 0)
            escudoMandante.setImageDrawable(context.getResources().getDrawable(intEscudo));
        else
            escudoMandante.setImageDrawable(null);

        intEscudo = Utility.getEscudo(cursor.getString(cursor.getColumnIndex("VISITANTE_APELIDO")));
        if (intEscudo > 0)
            escudoVisitante.setImageDrawable(context.getResources().getDrawable(intEscudo));
        else
            escudoVisitante.setImageDrawable(null);

        // Both branches are needed because rows are reused: with positions 0 and 2 recorded, row 1
        // must hide a header it may still show from an earlier bind.
        if (quebrasSecao.containsKey(cursor.getPosition()))
            layoutHeader.setVisibility(View.VISIBLE);
        else
            layoutHeader.setVisibility(View.GONE);

        // FINALIZADO 0 gives a green row, 1 a black row, and -1 a black row with both scores
        // blanked; any other value leaves the background as a reused row already had it.
        if (cursor.getLong(cursor.getColumnIndex("FINALIZADO")) == 0){
            view.setBackgroundColor(Color.GREEN);
        }else if (cursor.getLong(cursor.getColumnIndex("FINALIZADO")) == 1){
            view.setBackgroundColor(Color.BLACK);
        }else if (cursor.getLong(cursor.getColumnIndex("FINALIZADO")) == -1){
            view.setBackgroundColor(Color.BLACK);
            txtGolsMandante.setText("");
            txtGolsVisitante.setText("");
        }

    }

    @Override
    public View newView(Context ctx, Cursor cursor, ViewGroup parent) {
        // Inflates with the parent for layout params but without attaching, then fills the new row
        // at once.
        View v = LayoutInflater.from(context).inflate(R.layout.listviewitem_tabela, parent, false);

        bindView(v, context, cursor);
        return v;
    }
}
